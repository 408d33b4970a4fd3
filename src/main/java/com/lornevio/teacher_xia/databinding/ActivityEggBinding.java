/*
 * Declares the binding for the activity_egg layout. It holds the layout's RecyclerView and two
 * bindable variables, a String text and an EggActivity. Their setters are abstract, so a concrete
 * subclass stores each value and schedules a rebind. The static inflate overloads create a fresh
 * view tree from the layout, while bind wraps a view tree that is already inflated. The shorter
 * overloads pass DataBindingUtil's default component to the deprecated ones that take it
 * explicitly.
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

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.EggActivity;

public abstract class ActivityEggBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setText; getText returns it as stored, so it is null until a value
   * is set.
   */
  @Bindable
  protected String text;

  @Bindable
  protected EggActivity activity;

  protected ActivityEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setActivity(@Nullable EggActivity activity);

  @Nullable
  public EggActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a tree that is not attached anywhere, so the
    // caller places getRoot() into a container itself.
    return ViewDataBinding.<ActivityEggBinding>inflateInternal(inflater, R.layout.activity_egg, null, false, component);
  }

  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityEggBinding>inflateInternal(inflater, R.layout.activity_egg, parent, attachToParent, component);
  }

  public static ActivityEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEggBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEggBinding)bind(component, view, R.layout.activity_egg);
  }
}
