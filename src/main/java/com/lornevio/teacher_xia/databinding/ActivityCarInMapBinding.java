/*
 * Holds typed references to the eight views of the car-in-map layout, plus two bindable values: a
 * plate number string and the WhereIsTheCarActivity. The static inflate and bind methods either
 * inflate R.layout.activity_car_in_map or attach to a view that already holds it, then cast the
 * runtime's result to this type. A subclass supplies setPlateNumber and setActivity, so writes to
 * plateNumber and activity go through it. The getters here only read the protected fields.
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
import com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity;

public abstract class ActivityCarInMapBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView carList;
    @NonNull
    public final android.support.v7.widget.RecyclerView secondList;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.amap.api.maps.MapView amapView;
    @NonNull
    public final android.widget.EditText searchInput;
    // variables
    @Bindable
    protected String plateNumber;
    @Bindable
    protected WhereIsTheCarActivity activity;


    /**
     * A subclass calls this after it has located each view. The views arrive already resolved and
     * are only stored. The base constructor receives the component, the root and the count of
     * observed local fields.
     */
    protected ActivityCarInMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mapContainer
        , android.widget.ImageView backButton
        , android.support.v7.widget.RecyclerView carList
        , android.support.v7.widget.RecyclerView secondList
        , android.widget.LinearLayout searchLayout
        , android.widget.LinearLayout bottomLayout
        , com.amap.api.maps.MapView amapView
        , android.widget.EditText searchInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        this.carList = carList;
        this.secondList = secondList;
        this.searchLayout = searchLayout;
        this.bottomLayout = bottomLayout;
        this.amapView = amapView;
        this.searchInput = searchInput;
    }
    //getters and abstract setters
    public abstract void setPlateNumber(@Nullable String plateNumber);
    /**
     * Returns the field that the subclass's setPlateNumber writes. It is null until a value is
     * set, or if null was passed.
     */
    @Nullable
    public String getPlateNumber() {
        return plateNumber;
    }
    public abstract void setActivity(@Nullable WhereIsTheCarActivity activity);
    @Nullable
    public WhereIsTheCarActivity getActivity() {
        return activity;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static ActivityCarInMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarInMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCarInMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_in_map, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching. The returned root view has no container
     * layout parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityCarInMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCarInMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCarInMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car_in_map, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one. The layout id
     * travels with the view, so the view must come from activity_car_in_map.
     */
    public static ActivityCarInMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCarInMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCarInMapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_car_in_map);
    }
}
