// Stand-in for vlayout LinearLayoutHelper: rows stacked one per line.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
