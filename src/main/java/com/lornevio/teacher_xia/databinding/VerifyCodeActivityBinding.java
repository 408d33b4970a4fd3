/*
 * Connects the activity_verify_code layout to a message TextView and a VerifyCodeView. It declares
 * three bindable variables: a phone number string, a verification code string and the
 * VerifyCodeActivity. Views are fixed at construction, while each variable pairs an abstract
 * setter with a getter that only reads the protected field. Instances come from inflateView, which
 * builds the view tree, or bindView, which wraps an existing one.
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
import com.lornevio.teacher_xia.ui.activity.VerifyCodeActivity;
import com.lornevio.teacher_xia.widgets.VerifyCodeView;

public abstract class VerifyCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;
  @NonNull
  public final VerifyCodeView codeView;
  /**
   * Both strings start null, so getPhoneNumber and getVerifyCode return null until the matching
   * setter has stored a value.
   */
  @Bindable
  protected String phoneNumber;
  @Bindable
  protected String verifyCode;
  @Bindable
  protected VerifyCodeActivity verifyActivity;

  protected VerifyCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, VerifyCodeView codeView) {
    // _localFieldCount is passed straight to ViewDataBinding, before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.codeView = codeView;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return phoneNumber;
  }

  public abstract void setVerifyCode(@Nullable String verifyCode);

  @Nullable
  public String getVerifyCode() {
    return verifyCode;
  }

  /**
   * Once set, the binding keeps a strong reference to the activity, so the activity stays
   * reachable as long as this binding does.
   */
  public abstract void setVerifyActivity(@Nullable VerifyCodeActivity verifyActivity);

  @Nullable
  public VerifyCodeActivity getVerifyActivity() {
    return verifyActivity;
  }

  @NonNull
  public static VerifyCodeActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a parent in order to inflate the layout and set it as the top-level view.
   */
  @NonNull
  public static VerifyCodeActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component; the deprecated overloads take that
    // component explicitly.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyCodeActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (VerifyCodeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_code, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VerifyCodeActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (VerifyCodeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_code, parent, attachToParent, _bindingComponent);
  }

  public static VerifyCodeActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyCodeActivityBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Returns the binding for a view already inflated from activity_verify_code; the cast fails if
    // the library returns another binding type.
    return (VerifyCodeActivityBinding)bind(_bindingComponent, view, R.layout.activity_verify_code);
  }
}
