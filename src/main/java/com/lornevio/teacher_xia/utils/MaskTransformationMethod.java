package com.lornevio.teacher_xia.utils;

import android.text.method.ReplacementTransformationMethod;

/** Shows typed Latin letters in upper case (true) or lower case (false); the text itself is unchanged. */
public class MaskTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean upperCase;

    public MaskTransformationMethod(boolean upperCase) {
        this.upperCase = upperCase;
    }

    @Override
    protected char[] getOriginal() {
        return upperCase ? LOWER : UPPER;
    }

    @Override
    protected char[] getReplacement() {
        return upperCase ? UPPER : LOWER;
    }
}
