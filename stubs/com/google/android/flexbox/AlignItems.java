// Stand-in for Flexbox 1.0 AlignItems: cross-axis alignment constants.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int STRETCH = 4;
}
