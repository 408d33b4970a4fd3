/*
 * Typed access to the activity_recharge_record layout: it exposes a content container, a
 * pull-to-load-more list and two text views, and carries a title and an activity as bindable
 * variables. The setters are abstract, so RechargeRecordBindingImpl can flag dirty state and
 * schedule a rebind; the getters only return the stored fields. The inflate and bind overloads
 * resolve to that layout, using DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.RechargeRecordActivity;

public abstract class RechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  /**
   * This binding only exposes the list; it sets no adapter or load-more listener on it.
   */
  @NonNull
  public final PullLoadMoreRecyclerView rvContent;

  @NonNull
  public final TextView tvUseDate;

  @NonNull
  public final TextView tvUsedMoney;

  /**
   * Both variables stay null until their setters run. RechargeRecordBindingImpl pushes title into
   * the included toolbar and uses activity for the date click.
   */
  @Bindable
  protected String title;

  @Bindable
  protected RechargeRecordActivity activity;

  /**
   * The argument order here is the contract with the subclass, which pulls each view out of its
   * mapped bindings array in this order.
   */
  protected RechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, PullLoadMoreRecyclerView rvContent, TextView tvUseDate,
      TextView tvUsedMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvUseDate = tvUseDate;
    this.tvUsedMoney = tvUsedMoney;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setActivity(@Nullable RechargeRecordActivity activity);

  @Nullable
  public RechargeRecordActivity getActivity() {
    return activity;
  }

  @NonNull
  public static RechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false leave the returned root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_record, null, false, bindingComponent);
  }

  @NonNull
  public static RechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, bindingComponent);
  }

  public static RechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects the view to be from activity_recharge_record.
    return (RechargeRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_recharge_record);
  }
}
