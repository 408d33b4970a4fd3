/*
 * Holds typed references to eight views of the activity_login layout, including the two account
 * and password edit fields and the privacy-agreement check box, and one bindable
 * BindMobileActivity variable. The static inflate and bind methods pass R.layout.activity_login to
 * ViewDataBinding, which builds the concrete subclass. That subclass supplies the located views to
 * the protected constructor and implements setActivity. getActivity returns whatever that setter
 * last stored.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;

public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * Bindable variable set through the abstract setActivity; null until that is called, which is
   * why getActivity is marked nullable.
   */
  @Bindable
  protected BindMobileActivity activity;

  @NonNull
  public final CheckBox cbPrivacyAgreement;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Views arrive already located by the subclass; the three RelativeLayout, LinearLayout and
   * TextView pairs share types, so argument order is the only thing tying each view to its field.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPrivacyAgreement, AppCompatEditText etAccount, AppCompatEditText etPassword,
      ImageView ivLogo, LinearLayout llLogin, RelativeLayout rlRootView, TextView tvForgetPwd,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPrivacyAgreement = cbPrivacyAgreement;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivLogo = ivLogo;
    this.llLogin = llLogin;
    this.rlRootView = rlRootView;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass implementation must store the activity in the field above and schedule a rebind
   * so listeners reflect the new value.
   */
  public abstract void setActivity(@Nullable BindMobileActivity activity);

  @Nullable
  public BindMobileActivity getActivity() {
    return activity;
  }

  /**
   * Delegates with DataBindingUtil's default component; the resulting tree has no parent and is
   * not attached.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast depends on inflateInternal returning the binding registered for activity_login.
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, _bindingComponent);
  }

  /**
   * Supply root so layout params are taken from the parent; attachToRoot true also inserts the
   * tree into it.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, _bindingComponent);
  }

  /**
   * Builds a binding around a view already inflated from activity_login instead of inflating a new
   * one.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (LoginActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_login);
  }
}
