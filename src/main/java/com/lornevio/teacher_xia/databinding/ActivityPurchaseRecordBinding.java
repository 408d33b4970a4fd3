/*
 * Abstract binding for the purchase record screen. It exposes a pull-to-load-more list, a summary
 * text and an empty-state text, and it carries two bindable values: a keyword string and the
 * owning PurchaseRecordActivity. A subclass supplies the setters. Static factories inflate or bind
 * the activity_purchase_record layout through ViewDataBinding and cast the result to this type.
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
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity;

public abstract class ActivityPurchaseRecordBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Written by the subclass's setKeyword. getKeyword returns it as is, so it is null before the
   * first set.
   */
  @Bindable
  protected String keyword;

  @Bindable
  protected PurchaseRecordActivity activity;

  /**
   * Stores the three views in the order recyclerView, tvSummary, tvEmpty. The two TextViews share
   * a type, so swapping them compiles but swaps which field holds which view.
   */
  protected ActivityPurchaseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView recyclerView, TextView tvSummary, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSummary = tvSummary;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return keyword;
  }

  public abstract void setActivity(@Nullable PurchaseRecordActivity activity);

  @Nullable
  public PurchaseRecordActivity getActivity() {
    return activity;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). Every inflate path ends in
   * ViewDataBinding.inflateInternal with this layout.
   */
  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with a null parent, so the result is not attached to
    // any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if inflateInternal returns a binding that is not this
    // type.
    return (ActivityPurchaseRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityPurchaseRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_record, null, false, bindingComponent);
  }

  public static ActivityPurchaseRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPurchaseRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_purchase_record);
  }
}
