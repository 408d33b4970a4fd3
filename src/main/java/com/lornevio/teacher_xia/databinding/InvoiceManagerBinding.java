/*
 * Declares the data binding for the activity_invoice_manager layout. It exposes an AppBarLayout,
 * an ad ImageView, a PullLoadMoreRecyclerView, a TextView and a support Toolbar, and holds one
 * bindable keyword string. The static bind and inflate overloads without a component argument
 * forward to the ones that take DataBindingUtil's default component. Those in turn hand the
 * activity_invoice_manager layout id to ViewDataBinding and cast the result. setKeyword is
 * abstract; InvoiceManagerBindingImpl stores the value, marks it dirty and schedules a rebind.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;

public abstract class InvoiceManagerBinding extends ViewDataBinding {
    @Bindable
    protected String mKeyword;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView ivAd;
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The views arrive in a fixed order decided by the cast indices in InvoiceManagerBindingImpl.
     * i is the count of observed fields and is passed to ViewDataBinding.
     */
    protected InvoiceManagerBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, PullLoadMoreRecyclerView pullLoadMoreRecyclerView, TextView textView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.ivAd = imageView;
        this.recyclerView = pullLoadMoreRecyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    public static InvoiceManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceManagerBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is the binding component; ViewDataBinding.bind looks up the binding for the view
        // under the activity_invoice_manager layout id.
        return (InvoiceManagerBinding)bind(obj, view, R.layout.activity_invoice_manager);
    }

    @NonNull
    public static InvoiceManagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InvoiceManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InvoiceManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b, @Nullable
            Object obj) {
        // b chooses whether the inflated root is attached to viewGroup at once; otherwise
        // viewGroup only supplies layout parameters.
        return (InvoiceManagerBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_invoice_manager, viewGroup, b, obj);
    }

    @Deprecated
    @NonNull
    public static InvoiceManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            Object obj) {
        // No parent and no attachment, so the caller adds the root view.
        return (InvoiceManagerBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_invoice_manager, null, false, obj);
    }

    @Nullable
    public String getKeyword() {
        // Returns the last keyword set, or null before setKeyword is first called.
        return mKeyword;
    }

    public abstract void setKeyword(@Nullable String keyword);
}
