/*
 * Declares the recycler view field and the bindable title for the points exchange layout, plus
 * static inflate and bind methods built on R.layout.activity_points_exchange. Every inflate
 * overload ends in inflateInternal, and DataBindingUtil's default component is filled in when none
 * is given. PointsExchangeBindingImpl implements the title setter that fills mTitle.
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

public abstract class ActivityPointsExchangeBinding extends ViewDataBinding {
    @NonNull
  public final com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView recyclerView;
    /**
     * Written only by the subclass's setTitle; getTitle returns null before then.
     */
    @Bindable
    protected String mTitle;

    protected ActivityPointsExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * The subclass implementation stores the value, marks it dirty and requests a rebind that
     * forwards it to the toolbar.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPointsExchangeBinding>inflateInternal(inflater, R.layout.activity_points_exchange, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityPointsExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPointsExchangeBinding>inflateInternal(inflater, R.layout.activity_points_exchange, root, attachToRoot, bindingComponent);
    }
    public static ActivityPointsExchangeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from the points exchange layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPointsExchangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPointsExchangeBinding)bind(bindingComponent, view, R.layout.activity_points_exchange);
    }
}
