/*
 * Holds typed references to every view in the activity_black_report layout, plus two bindable
 * values: an activity and a reason string. A concrete subclass is made through the static inflate
 * and bind factories, which all pass this layout id to ViewDataBinding and cast the result back to
 * this type. The subclass implements the two abstract setters and so writes mActivity and mReason;
 * the getters here only read those fields. Callers use the view fields directly after
 * construction, since each is final and set once.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackReportActivity;

public abstract class ActivityBlackReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final TextView tvImagesLabel;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final EditText etExtra;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvSubmitLabel;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvFooterOne;

  @NonNull
  public final TextView tvFooterTwo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvStatusOne;

  @NonNull
  public final TextView tvStatusTwo;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView tvBody;

  /**
   * This class only reads this field. setActivity is abstract, so the subclass decides when it is
   * written, and getActivity returns null until then.
   */
  @Bindable
  protected XYLBlackReportActivity mActivity;

  /**
   * Follows the same contract as mActivity: the subclass's setReason writes it, getReason reads
   * it, and it is null before the first set.
   */
  @Bindable
  protected String mReason;

  /**
   * The parameters after the first three map one to one, in order, onto the view fields. Many
   * share a type (EditText, TextView, LinearLayout), so passing two in swapped order still
   * compiles but leaves fields pointing at the wrong views.
   */
  protected ActivityBlackReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvTitle, View dividerTop, EditText etTitle,
      LinearLayout llContent, EditText etContent, TextView tvContentLabel, LinearLayout llContact,
      EditText etContact, LinearLayout llPhone, TextView tvPhoneLabel, LinearLayout llEmail,
      TextView tvEmailLabel, EditText etEmail, LinearLayout llImages, TextView tvImagesLabel,
      View dividerBottom, EditText etRemark, LinearLayout llRemark, EditText etExtra,
      LinearLayout llExtra, LinearLayout llSubmit, TextView tvSubmitLabel, LinearLayout llFooter,
      TextView tvFooterOne, TextView tvFooterTwo, LinearLayout llStatus, TextView tvStatusOne,
      TextView tvStatusTwo, LinearLayout llScroll, ScrollView svContainer, LinearLayout llBody,
      TextView tvBody) {
    // Java requires the super call first. It hands the binding component, root view and local
    // field count to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.dividerTop = dividerTop;
    this.etTitle = etTitle;
    this.llContent = llContent;
    this.etContent = etContent;
    this.tvContentLabel = tvContentLabel;
    this.llContact = llContact;
    this.etContact = etContact;
    this.llPhone = llPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.llEmail = llEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.etEmail = etEmail;
    this.llImages = llImages;
    this.tvImagesLabel = tvImagesLabel;
    this.dividerBottom = dividerBottom;
    this.etRemark = etRemark;
    this.llRemark = llRemark;
    this.etExtra = etExtra;
    this.llExtra = llExtra;
    this.llSubmit = llSubmit;
    this.tvSubmitLabel = tvSubmitLabel;
    this.llFooter = llFooter;
    this.tvFooterOne = tvFooterOne;
    this.tvFooterTwo = tvFooterTwo;
    this.llStatus = llStatus;
    this.tvStatusOne = tvStatusOne;
    this.tvStatusTwo = tvStatusTwo;
    this.llScroll = llScroll;
    this.svContainer = svContainer;
    this.llBody = llBody;
    this.tvBody = tvBody;
  }

  public abstract void setActivity(@Nullable XYLBlackReportActivity activity);

  @Nullable
  public XYLBlackReportActivity getActivity() {
    return mActivity;
  }

  public abstract void setReason(@Nullable String reason);

  @Nullable
  public String getReason() {
    return mReason;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). Every inflate path reaches
   * ViewDataBinding.inflateInternal with R.layout.activity_black_report.
   */
  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with a null parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if inflateInternal returns a subclass of this type for this layout;
    // otherwise it throws ClassCastException.
    return (ActivityBlackReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_report, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityBlackReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_report, null, false, bindingComponent);
  }

  public static ActivityBlackReportBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlackReportBinding bind(@NonNull View view, @Nullable Object bindingComponent)
  {
    return (ActivityBlackReportBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_black_report);
  }
}
