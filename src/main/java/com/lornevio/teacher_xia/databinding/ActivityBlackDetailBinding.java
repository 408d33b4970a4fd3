/*
 * Holds the views and variables for the activity_black_detail layout: five final view references
 * that a subclass passes to the constructor, plus an activity and a title that the subclass sets
 * through setActivity and setTitle. Callers get an instance from an inflate or bind factory. Every
 * factory ends in a ViewDataBinding call that inflates or walks that layout, and the result is
 * cast to this type. The getters only read back the two bindable fields, so they return whatever
 * the subclass setters last stored.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackDetailActivity;

public abstract class ActivityBlackDetailBinding extends ViewDataBinding  {

    /**
     * Only the subclass setters write these bindable fields, so both stay null until setActivity
     * or setTitle runs.
     */
    @android.databinding.Bindable
    protected XYLBlackDetailActivity mActivity;
    @android.databinding.Bindable
    protected String mTitle;
    /**
     * The five view references are fixed at construction and stored exactly as the subclass passes
     * them, in the order rootLayout, titleView, emptyLayout, refreshLayout, recyclerView.
     */
    @android.support.annotation.NonNull
    public final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView titleView;
    @android.support.annotation.NonNull
    public final LinearLayout emptyLayout;
    @android.support.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;

    protected ActivityBlackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView titleView, LinearLayout emptyLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // _localFieldCount tells the base class how many observable fields it has to track for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * getActivity only returns mActivity, so an implementation has to store its argument there for
     * the getter and setter to agree.
     */
    public abstract void setActivity(@android.support.annotation.Nullable XYLBlackDetailActivity activity);

    @android.support.annotation.Nullable
    public XYLBlackDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * As with setActivity, the implementation has to write mTitle for getTitle to return the new
     * value.
     */
    public abstract void setTitle(@android.support.annotation.Nullable String title);

    @android.support.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    @android.support.annotation.NonNull
    public static ActivityBlackDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static ActivityBlackDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // Inflates activity_black_detail under root. With attachToRoot false, the new view takes
        // only root's layout params and is not added to it.
        return ((ActivityBlackDetailBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_black_detail, root, attachToRoot, component));
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static ActivityBlackDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent with false creates the view detached and without parent layout params.
        return ((ActivityBlackDetailBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_black_detail, null, false, component));
    }

    @android.support.annotation.NonNull
    public static ActivityBlackDetailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wires a view already inflated from activity_black_detail, instead of inflating a new one.
     */
    public static ActivityBlackDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        return (ActivityBlackDetailBinding)ViewDataBinding.bind(component, view, com.lornevio.teacher_xia.R.layout.activity_black_detail);
    }
}
