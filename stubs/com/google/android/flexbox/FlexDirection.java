// Stand-in for Flexbox 1.0 FlexDirection: main-axis direction constants.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;
}
