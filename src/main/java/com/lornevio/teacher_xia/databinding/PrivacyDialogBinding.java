/*
 * Holds typed references to the six views of the dialog_privacy_v2 layout: a title, a scrolling
 * statement area with its text, a divider, and disagree and agree-continue buttons. The layout
 * declares no bindable variables, so the class only exposes views. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which returns the concrete subclass that fills
 * these fields through the protected constructor.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final NestedScrollView nsPrivacyStatement;

  @NonNull
  public final TextView tvPrivacyStatement;

  @NonNull
  public final TextView tvDisagreeBtn;

  @NonNull
  public final TextView tvAgreeContinueBtn;

  /**
   * Views arrive already located by the subclass; the four TextView parameters share a type, so
   * their order alone decides which field each one lands in.
   */
  protected PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvPrivacyTitle, NestedScrollView nsPrivacyStatement,
      TextView tvPrivacyStatement, TextView tvDisagreeBtn, TextView tvAgreeContinueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.nsPrivacyStatement = nsPrivacyStatement;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvDisagreeBtn = tvDisagreeBtn;
    this.tvAgreeContinueBtn = tvAgreeContinueBtn;
  }

  /**
   * Delegates with DataBindingUtil's default component and no parent, giving a detached tree
   * suited to a dialog's content view.
   */
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast depends on inflateInternal returning the binding registered for dialog_privacy_v2.
    return (PrivacyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_v2, null, false, _bindingComponent);
  }

  /**
   * Give the parent here so layout params come from it; attachToRoot true also inserts the tree.
   */
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (PrivacyDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy_v2, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from dialog_privacy_v2 instead of inflating a new one.
   */
  public static PrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (PrivacyDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_privacy_v2);
  }
}
