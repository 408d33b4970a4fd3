/*
 * Declares the binding for the main fragment layout: a pull-to-load recycler view and an image
 * view, plus two bindable values, a title string and the owning MainFragment. Their setters are
 * abstract, so a subclass decides how each value reaches the views. The static inflate and bind
 * methods all target fragment_main and use the default component when none is given.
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
import android.widget.ImageView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.fragment.MainFragment;

public abstract class MainFragmentBinding extends ViewDataBinding {
    /**
     * Bindable title; readable through getTitle and written only through a subclass's setTitle.
     */
    @Bindable
    protected String title;
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;
    /**
     * Bindable owning fragment, exposed by getFragment.
     */
    @Bindable
    protected MainFragment fragment;

    @NonNull
    public final ImageView imageView;

    /**
     * Argument order is recycler view first, then image view.
     */
    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = pullLoadMoreRecyclerView;
        this.imageView= imageView;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setFragment(@Nullable MainFragment fragment);

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public MainFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Deprecated overload that takes an explicit component and attaches nothing.
        return (MainFragmentBinding) inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainFragmentBinding) inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    public static MainFragmentBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_main view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class the library builds for the view.
        return (MainFragmentBinding)bind(bindingComponent, view, R.layout.fragment_main);
    }
}
