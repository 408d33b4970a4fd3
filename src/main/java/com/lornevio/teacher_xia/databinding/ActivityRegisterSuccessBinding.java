/*
 * Declares the binding for the activity_register_success layout, holding its registerSuccessText
 * view and two bindable variables, a String text and a RegisterSuccessActivity. The setters are
 * abstract, so a concrete subclass decides how a new value marks the binding dirty and reaches the
 * views. Views come either from inflate, which builds a new tree from the layout, or from bind,
 * which wraps an existing tree. Each short overload forwards DataBindingUtil's default component.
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
import com.lornevio.teacher_xia.ui.activity.RegisterSuccessActivity;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerSuccessText;

  /**
   * Protected so the concrete subclass's setter can write it; getText only reads it back and
   * returns null before the first set.
   */
  @Bindable
  protected String text;

  @Bindable
  protected RegisterSuccessActivity activity;

  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerSuccessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerSuccessText = registerSuccessText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  public abstract void setActivity(@Nullable RegisterSuccessActivity activity);

  @Nullable
  public RegisterSuccessActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, null, false, component);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent and attachToParent false, the parent supplies layout parameters but
    // the caller still adds the root view itself.
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, parent, attachToParent, component);
  }

  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view tree inflated from activity_register_success; the layout id tells
    // bind which binding to create for it.
    return (ActivityRegisterSuccessBinding)bind(component, view, R.layout.activity_register_success);
  }
}
