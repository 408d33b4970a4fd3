/*
 * Typed access to the activity_black_side_chose layout: it holds the two text views as final
 * fields and keeps an activity and a title as bindable variables whose setters are left to a
 * concrete subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and the bind overloads wrap an existing view of it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take one.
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
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackSideChoseActivity;

public abstract class BlackSideChoseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Only a subclass writes these variables, through the abstract setters. The getters just return
   * the fields, so they show the last value set, or null before any.
   */
  @Bindable
  protected XYLBlackSideChoseActivity activity;

  @Bindable
  protected String title;

  /**
   * The views come in already located by the subclass and are stored without checks.
   */
  protected BlackSideChoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  public abstract void setActivity(@Nullable XYLBlackSideChoseActivity activity);

  @Nullable
  public XYLBlackSideChoseActivity getActivity() {
    return activity;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static BlackSideChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackSideChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_side_chose, null, false, bindingComponent);
  }

  @NonNull
  public static BlackSideChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackSideChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_side_chose, root, attachToRoot, bindingComponent);
  }

  public static BlackSideChoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackSideChoseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects the view to come from activity_black_side_chose.
    return (BlackSideChoseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_black_side_chose);
  }
}
