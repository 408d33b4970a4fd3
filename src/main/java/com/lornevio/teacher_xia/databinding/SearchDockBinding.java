/*
 * Declares the data binding for the activity_search_dock layout. It exposes a search EditText, a
 * result RecyclerView and an empty-state TextView, and holds two bindable variables, a
 * SearchDockActivity and a keyword string. The static bind and inflate overloads without a
 * component argument forward to the ones that take DataBindingUtil's default component. Those pass
 * the activity_search_dock layout id to ViewDataBinding and cast the result. The setters are
 * abstract and are implemented in SearchDockBindingImpl.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SearchDockActivity;

public abstract class SearchDockBinding extends ViewDataBinding {
    @Bindable
    protected SearchDockActivity mActivity;
    @Bindable
    protected String mKeyword;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView rvSearchResult;
    @NonNull
    public final TextView tvEmptyView;

    /**
     * The views arrive in the order fixed by the cast indices in SearchDockBindingImpl. obj and i
     * go unchanged to ViewDataBinding as the component and the observed-field count.
     */
    protected SearchDockBinding(Object obj, View view, int i, EditText editText, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.etSearch = editText;
        this.rvSearchResult = recyclerView;
        this.tvEmptyView = textView;
    }

    public static SearchDockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchDockBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind maps the view under the activity_search_dock layout id, with obj as
        // the binding component.
        return (SearchDockBinding)bind(obj, view, R.layout.activity_search_dock);
    }

    @NonNull
    public static SearchDockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchDockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchDockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b, @Nullable
            Object obj) {
        // viewGroup gives layout parameters; b decides whether the new root is attached to it
        // immediately.
        return (SearchDockBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_dock, viewGroup, b, obj);
    }

    @Deprecated
    @NonNull
    public static SearchDockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            Object obj) {
        // Inflated without a parent or attachment, so the caller places the root view.
        return (SearchDockBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_search_dock, null, false, obj);
    }

    @Nullable
    public SearchDockActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public String getKeyword() {
        // Returns the last keyword set, or null before any call.
        return mKeyword;
    }

    public abstract void setActivity(@Nullable SearchDockActivity activity);

    public abstract void setKeyword(@Nullable String keyword);
}
