package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.ui.activity.UserInfoActivity;
import com.lornevio.teacher_xia.widgets.CircleImageView;

/**
 * Base type for the activity_user_info layout. It holds three bindable variables: a username
 * string, a UserInfo object and the activity. It exposes the avatar image, two radio buttons and
 * the username text view. Getters read the protected fields. The setters are abstract, so the
 * subclass marks its dirty bits and schedules the rebind. Each inflate and bind overload that
 * takes no component passes DataBindingUtil.getDefaultComponent() to the one that takes it.
 */
public abstract class UserInfoBinding extends ViewDataBinding {

  @Bindable
  protected String mUsername;

  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected UserInfoActivity mActivity;

  @android.support.annotation.NonNull
  public final CircleImageView avatarView;

  @android.support.annotation.NonNull
  public final RadioButton maleButton;

  @android.support.annotation.NonNull
  public final RadioButton femaleButton;

  @android.support.annotation.NonNull
  public final TextView usernameView;

  /**
   * Subclasses find the four views and pass them in. _localFieldCount is the number of observable
   * fields they watch.
   */
  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, RadioButton maleButton, RadioButton femaleButton,
      TextView usernameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.usernameView = usernameView;
  }

  public abstract void setUsername(@android.support.annotation.Nullable String Username);

  @android.support.annotation.Nullable
  public String getUsername() {
    return mUsername;
  }

  /**
   * The parameter is nullable, so subclasses must handle a null UserInfo when they bind.
   */
  public abstract void setUserInfo(@android.support.annotation.Nullable UserInfo UserInfo);

  @android.support.annotation.Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setActivity(@android.support.annotation.Nullable UserInfoActivity Activity);

  @android.support.annotation.Nullable
  public UserInfoActivity getActivity() {
    return mActivity;
  }

  @android.support.annotation.NonNull
  public static UserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered for the whole app apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static UserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @android.support.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates activity_user_info and returns its binding. attachToRoot decides
    // whether the view is added to root, as with LayoutInflater.inflate.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static UserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @android.support.annotation.NonNull
  public static UserInfoBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,
      @android.support.annotation.Nullable Object bindingComponent) {
    // There is no parent, so the inflated view stays detached.
    return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
  }

  public static UserInfoBinding bind(@android.support.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoBinding bind(@android.support.annotation.NonNull View view,
      @android.support.annotation.Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_user_info instead of inflating a new one.
    return (UserInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_user_info);
  }
}
