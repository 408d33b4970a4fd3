/*
 * Ties the activity_scan layout to one view, a CustomZBarView, and to two bindable variables: a
 * title string and the ScanActivity instance. The constructor keeps the view as a final reference.
 * Both variables stay null until a setter stores them. inflateView and bindView create or attach
 * instances, and the overloads without a component argument supply DataBindingUtil's default
 * component.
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
import com.lornevio.teacher_xia.ui.activity.ScanActivity;
import com.lornevio.teacher_xia.widgets.CustomZBarView;

public abstract class ScanActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomZBarView zBarView;
  /**
   * getScanTitle returns this exactly as stored; nothing here checks it or gives it a default.
   */
  @Bindable
  protected String scanTitle;
  @Bindable
  protected ScanActivity scanActivity;

  protected ScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomZBarView zBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zBarView = zBarView;
  }

  public abstract void setScanTitle(@Nullable String scanTitle);

  @Nullable
  public String getScanTitle() {
    return scanTitle;
  }

  public abstract void setScanActivity(@Nullable ScanActivity scanActivity);

  @Nullable
  public ScanActivity getScanActivity() {
    return scanActivity;
  }

  @NonNull
  public static ScanActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a parent in order to inflate the layout and set it as the top-level view.
   */
  @NonNull
  public static ScanActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters for the root even if attachToParent is
    // false.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attachment is off, so the inflated root has no container; the result
    // is cast to this type.
    return (ScanActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ScanActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (ScanActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, parent, attachToParent, _bindingComponent);
  }

  public static ScanActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActivityBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Works on an existing view tree, so no inflation happens and the view must come from
    // activity_scan.
    return (ScanActivityBinding)bind(_bindingComponent, view, R.layout.activity_scan);
  }
}
