/*
 * Collects text and inline images into one SpannableStringBuilder, where start marks the offset at
 * which the latest piece began. Each style call spans from start to the current end, so a style
 * must come right after the append it is meant for. Repeating a style call on the same piece
 * stacks another span over it.
 */
package com.lornevio.teacher_xia.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/** Builds styled text piece by piece: each style call applies to the piece appended last. */
public class SpannableStringUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Stays 0 until the first append, so a style set before any append covers the empty range 0 to
     * 0.
     */
    private int start;

    public SpannableStringUtils append(CharSequence text) {
        start = builder.length();
        // A null piece appends nothing but still moves start to the end, so a style that follows
        // covers an empty range.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpannableStringUtils appendImage(Drawable drawable, int align) {
        start = builder.length();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // An ImageSpan must replace at least one character; a single space carries it, so the
        // image span covers exactly one char.
        builder.append(" ");
        builder.setSpan(new ImageSpan(drawable, align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringUtils foregroundColor(int color) {
        return setForegroundColor(color);
    }

    public SpannableStringUtils setSize(int size, boolean dp) {
        builder.setSpan(new AbsoluteSizeSpan(size, dp), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * create and build both return the same live builder, not a copy, so any later append changes
     * text already handed out.
     */
    public SpannableStringBuilder create() {
        return builder;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
