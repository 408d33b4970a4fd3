// Stand-in for vlayout LayoutHelper: describes how a sub-adapter's rows are laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
