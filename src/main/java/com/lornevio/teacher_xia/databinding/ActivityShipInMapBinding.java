/*
 * Abstract binding for the ship-on-map screen. It keeps references to three container rows, a
 * com.amap MapView, and seven TextViews for ship name, status, port, destination, speed, course
 * and update time. Three bindable values (a title, the WhereIsTheShipActivity and a ShipLocation)
 * are written by the subclass's setters and read back by the getters here. The static inflate and
 * bind factories all resolve to ViewDataBinding with the activity_ship_in_map layout and cast to
 * this type.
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

import com.amap.api.maps.MapView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.ShipLocation;
import com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity;

public abstract class ActivityShipInMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvShipStatus;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * title, activity and location have no setter bodies here. Each abstract setter is implemented
   * by the subclass, and each getter returns null until its setter has run.
   */
  @Bindable
  protected String title;

  @Bindable
  protected WhereIsTheShipActivity activity;

  @Bindable
  protected ShipLocation location;

  /**
   * After the first three arguments, views are stored in parameter order. Seven of them are
   * TextViews, so an out-of-order call compiles and silently assigns the wrong labels.
   */
  protected ActivityShipInMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, LinearLayout llMiddle, LinearLayout llBottom, MapView mapView,
      TextView tvShipName, TextView tvShipStatus, TextView tvPort, TextView tvDestination,
      TextView tvSpeed, TextView tvCourse, TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.llMiddle = llMiddle;
    this.llBottom = llBottom;
    this.mapView = mapView;
    this.tvShipName = tvShipName;
    this.tvShipStatus = tvShipStatus;
    this.tvPort = tvPort;
    this.tvDestination = tvDestination;
    this.tvSpeed = tvSpeed;
    this.tvCourse = tvCourse;
    this.tvUpdateTime = tvUpdateTime;
  }

  public abstract void setLocation(@Nullable ShipLocation location);

  @Nullable
  public ShipLocation getLocation() {
    return location;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setActivity(@Nullable WhereIsTheShipActivity activity);

  @Nullable
  public WhereIsTheShipActivity getActivity() {
    return activity;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). All paths inflate
   * R.layout.activity_ship_in_map through ViewDataBinding.inflateInternal.
   */
  @NonNull
  public static ActivityShipInMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the inflated layout is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShipInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShipInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casting back is valid only when inflateInternal yields this type for this layout; any other
    // type throws ClassCastException.
    return (ActivityShipInMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ship_in_map, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityShipInMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityShipInMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ship_in_map, null, false, bindingComponent);
  }

  public static ActivityShipInMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShipInMapBinding bind(@NonNull View view, @Nullable Object bindingComponent)
  {
    // Binds a view tree already inflated from activity_ship_in_map instead of inflating again.
    return (ActivityShipInMapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_ship_in_map);
  }
}
