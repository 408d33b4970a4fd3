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
import com.lornevio.teacher_xia.ui.activity.ResetUserInfoActivity;

/**
 * Base type for the activity_reset_user_info layout. It holds four bindable variables: hint,
 * title, an agreed flag and the activity. It exposes the submit button and the nickname and
 * password inputs. Getters read the protected fields. The setters are abstract, so the subclass
 * decides which dirty bits each one sets and when a rebind is scheduled. The static inflate and
 * bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to the ones
 * that do.
 */
public abstract class ResetUserInfoBinding extends ViewDataBinding {

  @Bindable
  protected String mHint;

  @Bindable
  protected String mTitle;

  /**
   * A boxed Boolean, so besides true and false it can be null when it was never set.
   */
  @Bindable
  protected Boolean mAgreed;

  @Bindable
  protected ResetUserInfoActivity mActivity;

  @android.support.annotation.NonNull
  public final Button submitButton;

  @android.support.annotation.NonNull
  public final EditText nicknameInput;

  @android.support.annotation.NonNull
  public final EditText passwordInput;

  /**
   * Subclasses find the three views and pass them in. _localFieldCount is the number of observable
   * fields they watch.
   */
  protected ResetUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText nicknameInput, EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nicknameInput = nicknameInput;
    this.passwordInput = passwordInput;
  }

  public abstract void setHint(@android.support.annotation.Nullable String Hint);

  @android.support.annotation.Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setTitle(@android.support.annotation.Nullable String Title);

  @android.support.annotation.Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Accepts null, so any code that unboxes the value read by getAgreed must handle null.
   */
  public abstract void setAgreed(@android.support.annotation.Nullable Boolean Agreed);

  @android.support.annotation.Nullable
  public Boolean getAgreed() {
    return mAgreed;
  }

  public abstract void setActivity(@android.support.annotation.Nullable ResetUserInfoActivity Activity);

  @android.support.annotation.Nullable
  public ResetUserInfoActivity getActivity() {
    return mActivity;
  }

  @android.support.annotation.NonNull
  public static ResetUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered for the whole app apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static ResetUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates activity_reset_user_info and returns its binding. When attachToRoot
    // is true, the view is added to root, as with LayoutInflater.inflate.
    return (ResetUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_user_info, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static ResetUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static ResetUserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated without being attached anywhere.
    return (ResetUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_user_info, null, false, bindingComponent);
  }

  public static ResetUserInfoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetUserInfoBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Builds the binding from a view already inflated from activity_reset_user_info, without
    // inflating again.
    return (ResetUserInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_reset_user_info);
  }
}
