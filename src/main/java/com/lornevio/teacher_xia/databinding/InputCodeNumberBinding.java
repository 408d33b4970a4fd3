/*
 * Declares the binding for the activity_input_code_number layout: it holds the layout's
 * VerificationCodeInput view and two bindable values, the entered code and the owning
 * InputCodeNumberActivity. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The getters return the protected fields as
 * last stored, while the abstract setters are left to a subclass that marks the layout for
 * rebinding when a value changes.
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

import com.dalimao.corelibrary.VerificationCodeInput;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.InputCodeNumberActivity;

public abstract class InputCodeNumberBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeInput verificationCodeInput;

  @Bindable
  protected String inputCode;

  @Bindable
  protected InputCodeNumberActivity activity;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the code input view must already be
   * located in the inflated layout.
   */
  protected InputCodeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeInput verificationCodeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verificationCodeInput = verificationCodeInput;
  }

  public abstract void setInputCode(@Nullable String inputCode);

  @Nullable
  public String getInputCode() {
    return inputCode;
  }

  @Nullable
  public InputCodeNumberActivity getActivity() {
    return activity;
  }

  public abstract void setActivity(@Nullable InputCodeNumberActivity activity);

  @NonNull
  public static InputCodeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputCodeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<InputCodeNumberBinding>inflateInternal(inflater, R.layout.activity_input_code_number, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InputCodeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputCodeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<InputCodeNumberBinding>inflateInternal(inflater, R.layout.activity_input_code_number, null, false, bindingComponent);
  }

  public static InputCodeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputCodeNumberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast presumes the view was inflated from activity_input_code_number.
    return (InputCodeNumberBinding)bind(bindingComponent, view, R.layout.activity_input_code_number);
  }
}
