/*
 * Holds the one PullLoadMoreRecyclerView of the activity_points_exchange_record layout and a
 * bindable title string. setTitle is abstract and left to a subclass, while getTitle reads the
 * protected field directly. The static inflate and bind overloads all use that layout id, and the
 * shorter ones supply DataBindingUtil's default component.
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;

public abstract class PointsExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  /**
   * A subclass setter assigns it; it is null until set, and getTitle returns it as is.
   */
  @Bindable
  protected String title;

  /**
   * The recycler view is stored once in a final field; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected PointsExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Delegates with the default component, so the result has no parent and is not attached.
   */
  @NonNull
  public static PointsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass straight through; only the component is taken from the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_points_exchange_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PointsExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_points_exchange_record, null, false, component);
  }

  public static PointsExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointsExchangeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_points_exchange_record.
    return (PointsExchangeRecordBinding)ViewDataBinding.bind(component, view, R.layout.activity_points_exchange_record);
  }
}
