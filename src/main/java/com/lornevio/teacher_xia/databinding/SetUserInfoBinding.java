/*
 * Holds the views and two bindable values (an activity and a title) for the activity_set_user_info
 * layout: three EditTexts, a CircleImageView, two RadioButtons and a TextView. The constructor
 * only stores the view references. The setters are abstract and left to a subclass, while the
 * getters return the protected fields. Every inflate and bind overload uses that layout id, and
 * the shorter ones supply DataBindingUtil's default component.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity;
import com.lornevio.teacher_xia.widgets.CircleImageView;

public abstract class SetUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final TextView defaultPwdText;

  /**
   * Assigned by a subclass setter; null until set, and returned unchanged by getActivity.
   */
  @Bindable
  protected SetUserInfoActivity activity;

  /**
   * Same pattern as activity: assigned by a subclass setter and read back by getTitle.
   */
  @Bindable
  protected String title;

  /**
   * The three EditTexts are all of one type, so a call that passes them in the wrong order would
   * still compile; the fields are final and set only here.
   */
  protected SetUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEditText, EditText nameEditText, EditText passwordEditText,
      CircleImageView avatarImage, RadioButton femaleRadio, RadioButton maleRadio, TextView defaultPwdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditText = accountEditText;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.avatarImage = avatarImage;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.defaultPwdText = defaultPwdText;
  }

  public abstract void setActivity(@Nullable SetUserInfoActivity activity);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public SetUserInfoActivity getActivity() {
    return activity;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Goes through the (inflater, component) overload, so the view is inflated with no parent and is
   * not attached.
   */
  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass straight to inflateInternal with the fixed layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_user_info, null, false, component);
  }

  public static SetUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_set_user_info.
    return (SetUserInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_set_user_info);
  }
}
