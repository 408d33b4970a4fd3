/*
 * Base type for the activity_forget_pwd layout. It holds two bindable variables, phone and the
 * activity, and exposes the submit button and the phone input. The getters return the protected
 * fields directly. The setters are abstract so that the subclass can set its dirty bits and
 * schedule a rebind. Each inflate and bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ForgetPwdActivity;

public abstract class ForgetPwdBinding extends ViewDataBinding {

  @Bindable
  protected String mPhone;

  @Bindable
  protected ForgetPwdActivity mActivity;

  @android.support.annotation.NonNull
  public final Button submitButton;

  @android.support.annotation.NonNull
  public final EditText phoneInput;

  /**
   * Subclasses find the views themselves and pass them in. _localFieldCount is the number of
   * observable fields they watch.
   */
  protected ForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
  }

  public abstract void setPhone(@android.support.annotation.Nullable String Phone);

  @android.support.annotation.Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setActivity(@android.support.annotation.Nullable ForgetPwdActivity Activity);

  @android.support.annotation.Nullable
  public ForgetPwdActivity getActivity() {
    return mActivity;
  }

  @android.support.annotation.NonNull
  public static ForgetPwdBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered for the whole app apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static ForgetPwdBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates activity_forget_pwd and returns its binding. attachToRoot decides
    // whether the new view is added to root, as with LayoutInflater.inflate.
    return (ForgetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ForgetPwdBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static ForgetPwdBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // There is no parent here, so the layout params of the root view are not resolved against any
    // container, and the view is not attached.
    return (ForgetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, bindingComponent);
  }

  public static ForgetPwdBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPwdBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Wraps a view that is already inflated from activity_forget_pwd instead of inflating a new
    // one.
    return (ForgetPwdBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_forget_pwd);
  }
}
