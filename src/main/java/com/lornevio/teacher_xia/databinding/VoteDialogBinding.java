/*
 * Binds the vote_dialog layout to nine views: a close icon, a content layout, a title, a circular
 * progress bar, an option RecyclerView and four more TextViews. It also declares five bindable
 * variables: three Boolean flags, a FunctionDetail and the VoteDialog. Each flag is a boxed
 * Boolean, so its getter returns null rather than false before its setter runs, and unboxing it
 * directly would throw a NullPointerException. Instances come from inflateView or bindView against
 * vote_dialog, and the short overloads fill in the default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hxl.loading.progress.CircularProgressBar;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.FunctionDetail;
import com.lornevio.teacher_xia.widgets.VoteDialog;

public abstract class VoteDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final CircularProgressBar progressBar;
  @NonNull
  public final RecyclerView optionList;
  @NonNull
  public final TextView voteCountText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView submitText;
  /**
   * Boxed, so it has three states: null before it is set, then true or false.
   */
  @Bindable
  protected Boolean voted;
  @Bindable
  protected FunctionDetail functionDetail;
  @Bindable
  protected Boolean allowMultiple;
  @Bindable
  protected Boolean showResult;
  @Bindable
  protected VoteDialog voteDialog;

  /**
   * The option list arrives as a plain RecyclerView; nothing here sets its adapter or layout
   * manager. All views are stored without null checks.
   */
  protected VoteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, LinearLayout contentLayout, TextView titleText,
      CircularProgressBar progressBar, RecyclerView optionList, TextView voteCountText,
      TextView timeText, TextView statusText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.optionList = optionList;
    this.voteCountText = voteCountText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.submitText = submitText;
  }

  public abstract void setVoted(@Nullable Boolean voted);

  @Nullable
  public Boolean getVoted() {
    return voted;
  }

  /**
   * As with every variable here, the setter is abstract and getFunctionDetail only reads the
   * protected field.
   */
  public abstract void setFunctionDetail(@Nullable FunctionDetail functionDetail);

  @Nullable
  public FunctionDetail getFunctionDetail() {
    return functionDetail;
  }

  public abstract void setAllowMultiple(@Nullable Boolean allowMultiple);

  @Nullable
  public Boolean getAllowMultiple() {
    return allowMultiple;
  }

  public abstract void setShowResult(@Nullable Boolean showResult);

  @Nullable
  public Boolean getShowResult() {
    return showResult;
  }

  /**
   * Once set, the dialog is held by a strong reference; getVoteDialog returns null before that.
   */
  public abstract void setVoteDialog(@Nullable VoteDialog voteDialog);

  @Nullable
  public VoteDialog getVoteDialog() {
    return voteDialog;
  }

  @NonNull
  public static VoteDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a parent in order to inflate the layout and set it as the top-level view.
   */
  @NonNull
  public static VoteDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoteDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the root's layout parameters are not resolved against any container; the
    // result is cast to this type.
    return (VoteDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vote_dialog, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VoteDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (VoteDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vote_dialog, parent, attachToParent, _bindingComponent);
  }

  public static VoteDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteDialogBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an existing vote_dialog view tree instead of inflating a new one; the cast fails if
    // the library returns another binding type.
    return (VoteDialogBinding)bind(_bindingComponent, view, R.layout.vote_dialog);
  }
}
