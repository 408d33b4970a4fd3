/*
 * Typed access to activity_shipping_schedule: ten views, from the start and end place texts and
 * the date fields to the search button and history list, are exposed as final fields, and title
 * and activity are bindable variables. The abstract setters are implemented in
 * ShippingScheduleBindingImpl, which turns them into dirty bits and click listeners; the getters
 * return whatever was last stored. All inflate and bind overloads target that single layout and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is passed.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ShippingScheduleActivity;

public abstract class ShippingScheduleBinding extends ViewDataBinding {
  /**
   * Six of these views receive click listeners from the subclass: the button, the exchange icon
   * and four text views. The other four get no listener from it.
   */
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final RelativeLayout rlPlace;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvStartPlace;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndPlace;

  @NonNull
  public final TextView tvWeek;

  /**
   * Null until setTitle or setActivity runs; no default is applied here.
   */
  @Bindable
  protected String title;

  @Bindable
  protected ShippingScheduleActivity activity;

  /**
   * The ten views must arrive in exactly this order, because the subclass casts each one from a
   * fixed slot of its bindings array to match.
   */
  protected ShippingScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, ImageView ivExchange, RelativeLayout rlPlace, RecyclerView rvHistory,
      TextView tvDateType, TextView tvStartPlace, TextView tvHistorySearch, TextView tvDate,
      TextView tvEndPlace, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.ivExchange = ivExchange;
    this.rlPlace = rlPlace;
    this.rvHistory = rvHistory;
    this.tvDateType = tvDateType;
    this.tvStartPlace = tvStartPlace;
    this.tvHistorySearch = tvHistorySearch;
    this.tvDate = tvDate;
    this.tvEndPlace = tvEndPlace;
    this.tvWeek = tvWeek;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setActivity(@Nullable ShippingScheduleActivity activity);

  @Nullable
  public ShippingScheduleActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ShippingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_schedule, null, false, bindingComponent);
  }

  @NonNull
  public static ShippingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShippingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_schedule, root, attachToRoot, bindingComponent);
  }

  public static ShippingScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingScheduleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects a view inflated from activity_shipping_schedule.
    return (ShippingScheduleBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_shipping_schedule);
  }
}
