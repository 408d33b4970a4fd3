/*
 * Base type for objects that fill in a TextView they are given; subclasses are Serializable, so
 * they can travel inside a Bundle or Intent.
 */
package com.lornevio.teacher_xia.web;

import android.widget.TextView;

import java.io.Serializable;

public abstract class TextViewBinder implements Serializable {
    private static final long serialVersionUID = -4789602148459642190L;

    public abstract void bind(TextView textView);
}
