/*
 * Describes the shared toolbar layout: references to nine views, namely left and right icons,
 * texts and containers, a center title, a divider and the Toolbar itself, plus one bindable
 * CharSequence title. Screens that include the toolbar hold a ToolbarBinding and feed it a title
 * through setTitle, as the register and black-side choose bindings do, then run its bindings after
 * their own. Instances come from inflate or bind on R.layout.toolbar.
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

import com.lornevio.teacher_xia.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.LinearLayout rightContainer;
    @NonNull
    public final android.widget.TextView centerTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView rightText;
    // variables
    @Bindable
    protected CharSequence title;


    /**
     * The subclass passes the views already resolved, in this order, and they are only stored;
     * divider is typed as a plain View.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView leftText
        , android.view.View divider
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.LinearLayout leftContainer
        , android.widget.LinearLayout rightContainer
        , android.widget.TextView centerTitle
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.centerTitle = centerTitle;
        this.toolbar = toolbar;
        this.rightText = rightText;
    }
    //getters and abstract setters
    public abstract void setTitle(@Nullable CharSequence title);
    /**
     * Returns the field that the subclass's setTitle writes. It is null if no title has been set
     * or null was passed.
     */
    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    /**
     * Delegates with the default component. attachToRoot decides whether the toolbar view is added
     * to root or only takes its layout parameters.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, bindingComponent);
    }
    /**
     * Wraps an existing toolbar view. Screens that include the toolbar instead receive a
     * ToolbarBinding from their own mapBindings slot.
     */
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.toolbar);
    }
}
