/*
 * Gives typed access to the support layout's root LinearLayout and its WebView, and declares one
 * bindable text variable whose setter a concrete subclass implements. The inflateLayout and
 * bindLayout overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_support. The shorter ones substitute DataBindingUtil's default component.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;

public abstract class ActivitySupportBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final WebView webView;
    // variables
    @Bindable
    protected String text;

    protected ActivitySupportBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
    /**
     * Implemented by the generated subclass, which decides how a new text marks the binding dirty.
     * getText returns the last stored value, or null before any set.
     */
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static ActivitySupportBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySupportBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivitySupportBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySupportBinding)inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivitySupportBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and attachToRoot false, so the inflated tree is returned unattached.
        return (ActivitySupportBinding)inflateInternal(inflater, R.layout.activity_support, null, false, bindingComponent);
    }

    public static ActivitySupportBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySupportBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an existing view rather than inflating, so the view must come from
        // activity_support for the cast to hold.
        return (ActivitySupportBinding)bind(bindingComponent, view, R.layout.activity_support);
    }
}
