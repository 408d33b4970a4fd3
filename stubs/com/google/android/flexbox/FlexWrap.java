// Stand-in for Flexbox 1.0 FlexWrap: line wrapping constants.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
}
