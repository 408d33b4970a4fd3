/*
 * Declares the binding for the activity_submit_order_info layout. It exposes six views, including
 * a nested ToolbarBinding for the included toolbar, plus two bindable variables, a String text and
 * a SubmitOrderInfoActivity. Every view field is final and set once in the constructor, so callers
 * can read them straight after inflate or bind. Each variable changes through an abstract setter
 * implemented by a concrete subclass. The static inflate and bind overloads create or wrap the
 * view tree, and the shorter ones use DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SubmitOrderInfoActivity;

public abstract class ActivitySubmitOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView orderTitleText;

  /**
   * A binding in its own right rather than a View; the toolbar's views are reached through its
   * fields, such as centerTitle.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView addressText;

  @Bindable
  protected String text;

  @Bindable
  protected SubmitOrderInfoActivity activity;

  /**
   * Parameters arrive in field-declaration order and are stored unchanged; the concrete subclass
   * supplies them from its mapped view slots.
   */
  protected ActivitySubmitOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, TextView orderTitleText,
      ToolbarBinding toolbarBinding, RecyclerView recyclerView, TextView totalPriceText,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.orderTitleText = orderTitleText;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.totalPriceText = totalPriceText;
    this.addressText = addressText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setActivity(@Nullable SubmitOrderInfoActivity activity);

  @Nullable
  public SubmitOrderInfoActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivitySubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ActivitySubmitOrderInfoBinding>inflateInternal(inflater, R.layout.activity_submit_order_info, null, false, component);
  }

  @NonNull
  public static ActivitySubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderInfoBinding>inflateInternal(inflater, R.layout.activity_submit_order_info, parent, attachToParent, component);
  }

  public static ActivitySubmitOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitOrderInfoBinding)bind(component, view, R.layout.activity_submit_order_info);
  }
}
