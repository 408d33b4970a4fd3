/*
 * Holds typed references to the twelve views of the activity_black_breach_info_chose layout (four
 * each of ImageView, RelativeLayout and TextView) and two bindable variables, an
 * XYLBlackBreachInfoChoseActivity and a String. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which returns a concrete subclass. That subclass hands the located
 * views to the protected constructor and implements the two abstract setters. The getters read
 * back the protected fields those setters write.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackBreachInfoChoseActivity;

public abstract class BlackBreachInfoChoseBinding extends ViewDataBinding {
  /**
   * Bindable variable written by the subclass's setActivity; it stays null until that setter runs,
   * so getActivity can return null.
   */
  @Bindable
  protected XYLBlackBreachInfoChoseActivity activity;

  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  @NonNull
  public final RelativeLayout rlOption1;

  @NonNull
  public final RelativeLayout rlOption2;

  @NonNull
  public final RelativeLayout rlOption3;

  @NonNull
  public final RelativeLayout rlOption4;

  /**
   * Second bindable variable with the same pattern as activity: the subclass's setText writes it,
   * getText reads it, and it is null until set.
   */
  @Bindable
  protected String text;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  /**
   * Receives views the subclass has already found in the inflated tree, in the order ImageViews 1
   * to 4, RelativeLayouts 1 to 4, TextViews 1 to 4; swapping two arguments of the same type would
   * compile but attach the wrong view to a field.
   */
  protected BlackBreachInfoChoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOption1, ImageView ivOption2, ImageView ivOption3, ImageView ivOption4,
      RelativeLayout rlOption1, RelativeLayout rlOption2, RelativeLayout rlOption3,
      RelativeLayout rlOption4, TextView tvOption1, TextView tvOption2, TextView tvOption3,
      TextView tvOption4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.rlOption1 = rlOption1;
    this.rlOption2 = rlOption2;
    this.rlOption3 = rlOption3;
    this.rlOption4 = rlOption4;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
  }

  public abstract void setActivity(@Nullable XYLBlackBreachInfoChoseActivity activity);

  @Nullable
  public XYLBlackBreachInfoChoseActivity getActivity() {
    return activity;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the overload below, so the
   * new tree has no parent and is not attached anywhere.
   */
  @NonNull
  public static BlackBreachInfoChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackBreachInfoChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast relies on inflateInternal returning the binding class registered for this layout
    // id; a null root with attachToRoot false gives a detached tree.
    return (BlackBreachInfoChoseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_breach_info_chose, null, false, _bindingComponent);
  }

  /**
   * Pass the parent here when it is known, so the inflated root gets layout params from root;
   * attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static BlackBreachInfoChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackBreachInfoChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (BlackBreachInfoChoseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_breach_info_chose, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one, again using the
   * default binding component.
   */
  public static BlackBreachInfoChoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackBreachInfoChoseBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (BlackBreachInfoChoseBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_black_breach_info_chose);
  }
}
