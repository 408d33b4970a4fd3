/*
 * Declares the binding type for the activity_order_manager layout. It holds one public recycler
 * view reference and three bindable properties (a text, the activity and a flag) with getters, and
 * leaves the setters abstract for a concrete subclass. Static inflate and bind helpers create or
 * attach the binding and cast it to this type, defaulting the component when none is passed.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornevio.teacher_xia.ui.activity.OrderManagerActivity;

public abstract class OrderManagerBinding extends ViewDataBinding {

    /**
     * Written only through the subclass setters; each getter returns null until its setter runs.
     */
    @android.databinding.Bindable
    protected String mText;
    @android.databinding.Bindable
    protected OrderManagerActivity mActivity;
    @android.databinding.Bindable
    protected Boolean mFlag;

    @android.support.annotation.NonNull
    public final com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView recyclerView;

    protected OrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view exposed here; the subclass passes it in from its mapped views and it is
        // never reassigned.
        this.recyclerView = recyclerView;
    }
    public abstract void setText(@android.support.annotation.Nullable String Text);
    @android.support.annotation.Nullable
    public String getText() {
        return mText;
    }
    public abstract void setActivity(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.activity.OrderManagerActivity Activity);
    @android.support.annotation.Nullable
    public OrderManagerActivity getActivity() {
        return mActivity;
    }
    public abstract void setFlag(@android.support.annotation.Nullable Boolean Flag);
    /**
     * The flag is a boxed Boolean, so this can return null and a caller that unboxes it must check
     * first.
     */
    @android.support.annotation.Nullable
    public Boolean getFlag() {
        return mFlag;
    }

    @android.support.annotation.NonNull
    public static OrderManagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot false, the root argument only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OrderManagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static OrderManagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,@android.support.annotation.Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller is left to add the root view to
        // a hierarchy.
        return (OrderManagerBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_order_manager, null, false, component);
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static OrderManagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,@android.support.annotation.Nullable Object component) {
        return (OrderManagerBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_order_manager, root, attachToRoot, component);
    }

    public static OrderManagerBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderManagerBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // Attaches a binding to a view already inflated from activity_order_manager rather than
        // inflating anew.
        return (OrderManagerBinding)bind(component, view, com.lornevio.teacher_xia.R.layout.activity_order_manager);
    }
}
