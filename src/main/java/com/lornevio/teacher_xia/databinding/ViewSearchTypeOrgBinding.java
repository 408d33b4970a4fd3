/*
 * Declares the binding for the view_search_type_org layout. It exposes four text views and one
 * bindable variable, a SearchDriverInfo. The setter is abstract, so a concrete subclass stores the
 * value and writes it into the views. inflate builds a fresh tree from the layout, optionally into
 * a parent, and bind wraps a tree that is already inflated. The overloads without a component use
 * DataBindingUtil's default one.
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

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.SearchDriverInfo;

public abstract class ViewSearchTypeOrgBinding extends ViewDataBinding {
  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView orgCodeText;

  @NonNull
  public final TextView orgTypeText;

  @NonNull
  public final TextView orgExtraText;

  /**
   * Holds the last value passed to setDriverInfo; getDriverInfo returns it unchanged and gives
   * null before any call.
   */
  @Bindable
  protected SearchDriverInfo driverInfo;

  /**
   * The four views are stored in the order given and never reassigned.
   */
  protected ViewSearchTypeOrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orgNameText, TextView orgCodeText, TextView orgTypeText, TextView orgExtraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orgNameText = orgNameText;
    this.orgCodeText = orgCodeText;
    this.orgTypeText = orgTypeText;
    this.orgExtraText = orgExtraText;
  }

  public abstract void setDriverInfo(@Nullable SearchDriverInfo driverInfo);

  @Nullable
  public SearchDriverInfo getDriverInfo() {
    return driverInfo;
  }

  @NonNull
  public static ViewSearchTypeOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTypeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTypeOrgBinding>inflateInternal(inflater, R.layout.view_search_type_org, null, false, component);
  }

  @NonNull
  public static ViewSearchTypeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTypeOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the new root is added to parent immediately; the binding is
    // returned either way.
    return ViewDataBinding.<ViewSearchTypeOrgBinding>inflateInternal(inflater, R.layout.view_search_type_org, parent, attachToParent, component);
  }

  public static ViewSearchTypeOrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchTypeOrgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result and fits only views inflated from
    // view_search_type_org.
    return (ViewSearchTypeOrgBinding)bind(component, view, R.layout.view_search_type_org);
  }
}
