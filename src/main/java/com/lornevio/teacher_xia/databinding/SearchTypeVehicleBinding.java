/*
 * Declares the binding for the view_search_type_vehicle layout: four of its TextViews as public
 * fields and one bindable SearchDriverInfo whose values fill them. Every inflate and bind factory
 * resolves to that same layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). getSearchDriverInfo returns the stored field as is, while
 * setSearchDriverInfo is abstract so a subclass can mark the views for rebinding when the object
 * changes.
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

public abstract class SearchTypeVehicleBinding extends ViewDataBinding {
  @NonNull
  public final TextView roadTransportCertificateNumberText;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView periodEndDateText;

  @NonNull
  public final TextView periodStartDateText;

  @Bindable
  protected SearchDriverInfo searchDriverInfo;

  /**
   * Callers must pass the views in parameter order; swapping two TextViews would show each value
   * in the other's place.
   */
  protected SearchTypeVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roadTransportCertificateNumberText, TextView vehicleNoText,
      TextView periodEndDateText, TextView periodStartDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roadTransportCertificateNumberText = roadTransportCertificateNumberText;
    this.vehicleNoText = vehicleNoText;
    this.periodEndDateText = periodEndDateText;
    this.periodStartDateText = periodStartDateText;
  }

  public abstract void setSearchDriverInfo(@Nullable SearchDriverInfo searchDriverInfo);

  @Nullable
  public SearchDriverInfo getSearchDriverInfo() {
    return searchDriverInfo;
  }

  @NonNull
  public static SearchTypeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTypeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<SearchTypeVehicleBinding>inflateInternal(inflater, R.layout.view_search_type_vehicle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchTypeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTypeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root view is unattached.
    return ViewDataBinding.<SearchTypeVehicleBinding>inflateInternal(inflater, R.layout.view_search_type_vehicle, null, false, bindingComponent);
  }

  public static SearchTypeVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTypeVehicleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast presumes the view came from view_search_type_vehicle.
    return (SearchTypeVehicleBinding)bind(bindingComponent, view, R.layout.view_search_type_vehicle);
  }
}
