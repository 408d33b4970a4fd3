/*
 * Fills the user information screen from a UserInfo, wires six click handlers to a
 * UserInfoActivity and puts a username string into the included toolbar's title. Each setter
 * stores its value, ORs its bit into mDirtyFlags under the lock and requests a rebind: 0x1 for
 * userInfo, 0x2 for activity and 0x4 for username. invalidateAll sets 0x8, which every mask in
 * executeBindings includes. executeBindings updates only the groups whose bits are set and finally
 * runs the toolbar's own bindings. The toolbar also follows this binding's invalidation, pending
 * check and lifecycle owner.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.ui.activity.UserInfoActivity;
import com.lornevio.teacher_xia.widgets.CircleImageView;

public class UserInfoBindingImpl extends UserInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots; the toolbar layout is included under the root, and its binding is stored at
    // slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {10},
        new int[] {R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  @Nullable
  private final ToolbarBinding toolbar;
  @NonNull
  private final LinearLayout parentLayout;
  @NonNull
  private final TextView accountText;
  @NonNull
  private final TextView passwordText;
  @NonNull
  private final TextView phoneText;
  @NonNull
  private final TextView phoneRowText;
  @NonNull
  private final TextView userNameText;
  // listeners
  private PhoneClickListener phoneClickListener;
  /**
   * Like phoneClickListener above, these start null, are created the first time executeBindings
   * has a non-null activity, and are then reused with the activity swapped in.
   */
  private PasswordClickListener passwordClickListener;
  private BirthdayClickListener birthdayClickListener;
  private UserNameClickListener userNameClickListener;
  private AccountClickListener accountClickListener;
  private UserImageClickListener userImageClickListener;

  public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the root layout, 2 to 6 the account, password, phone, phone row and user name texts,
   * and 10 the toolbar binding. Slots 1, 7, 8 and 9 go to the base class's image, radio button and
   * text fields.
   */
  private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CircleImageView) bindings[1]
      , (RadioButton) bindings[8]
      , (RadioButton) bindings[7]
      , (TextView) bindings[9]
      );
    this.avatarView.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[10];
    setContainedBinding(this.toolbar);
    this.parentLayout = (LinearLayout) bindings[0];
    this.parentLayout.setTag(null);
    this.accountText = (TextView) bindings[2];
    this.accountText.setTag(null);
    this.passwordText = (TextView) bindings[3];
    this.passwordText.setTag(null);
    this.phoneText = (TextView) bindings[4];
    this.phoneText.setTag(null);
    this.phoneRowText = (TextView) bindings[5];
    this.phoneRowText.setTag(null);
    this.userNameText = (TextView) bindings[6];
    this.userNameText.setTag(null);
    this.femaleButton.setTag(null);
    this.maleButton.setTag(null);
    this.usernameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x8 alone, which executeBindings treats as every group dirty; the
        // toolbar is invalidated too so its title is reapplied.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id routes to the setter that notifies the same id; an unknown id returns false.
    if (27 == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else if (28 == variableId) {
      setActivity((UserInfoActivity) variable);
    }
    else if (26 == variableId) {
      setUsername((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable UserInfo UserInfo) {
    // Storing before marking dirty means the rebind that follows reads the new value.
    this.mUserInfo = UserInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable UserInfoActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setUsername(@Nullable String Username) {
    this.mUsername = Username;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included toolbar shares this binding's lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for the next
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserInfo userInfo = this.mUserInfo;
    UserInfoActivity activity = this.mActivity;
    String username = this.mUsername;
    // 0x9 joins the userInfo bit with invalidate-all, so a fresh or invalidated binding reads the
    // user info even if setUserInfo was never called.
    long userInfoDirty = dirtyFlags & 0x9L;
    String account;
    String userName;
    boolean femaleButtonChecked;
    String phone;
    boolean maleButtonChecked;
    String birthday;

    // Example: gender 1 gives femaleButtonChecked true and maleButtonChecked false. Gender 2
    // leaves both radio buttons unchecked, since only 0 and 1 are matched.
    if (userInfoDirty != 0) {
      int gender;
      if (userInfo != null) {
        account = userInfo.getAccount();
        birthday = userInfo.getBirthday();
        gender = userInfo.getGender();
        phone = userInfo.getPhone();
        userName = userInfo.getUserName();
      } else {
        userName = null;
        // A null userInfo falls back to gender 0. That checks the male button and blanks every
        // text field.
        gender = 0;
        account = null;
        birthday = null;
        phone = null;
      }
      maleButtonChecked = gender == 0;
      femaleButtonChecked = gender == 1;
      // These extra bits go only into the local copy and are dropped when the method returns.
      if (userInfoDirty != 0) {
        dirtyFlags |= maleButtonChecked ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= femaleButtonChecked ? 0x20L : 0x10L;
      }
    } else {
      // These defaults never reach a view, because every use below is guarded by the 0x9 mask,
      // which is zero on this path.
      userName = null;
      maleButtonChecked = false;
      phone = null;
      femaleButtonChecked = false;
      account = null;
      birthday = null;
    }
    long activityDirty = dirtyFlags & 0xaL;
    PhoneClickListener activityResetPhone;
    BirthdayClickListener activityResetBirthday;
    UserNameClickListener activityResetUserName;
    PasswordClickListener activityResetPwd;
    UserImageClickListener activitySetUserImage;
    AccountClickListener activityResetAccount;
    // With a null activity every handler is null, so a dirty activity bit detaches all six click
    // handlers.
    if (activityDirty != 0 && activity != null) {
      PasswordClickListener passwordListener = passwordClickListener;
      if (passwordListener == null) {
        passwordListener = new PasswordClickListener();
        passwordClickListener = passwordListener;
      }
      activityResetPwd = passwordListener.setActivity(activity);
      PhoneClickListener phoneListener = phoneClickListener;
      if (phoneListener == null) {
        phoneListener = new PhoneClickListener();
        phoneClickListener = phoneListener;
      }
      activityResetPhone = phoneListener.setActivity(activity);
      BirthdayClickListener birthdayListener = birthdayClickListener;
      if (birthdayListener == null) {
        birthdayListener = new BirthdayClickListener();
        birthdayClickListener = birthdayListener;
      }
      activityResetBirthday = birthdayListener.setActivity(activity);
      AccountClickListener accountListener = accountClickListener;
      if (accountListener == null) {
        accountListener = new AccountClickListener();
        accountClickListener = accountListener;
      }
      activityResetAccount = accountListener.setActivity(activity);
      UserNameClickListener userNameListener = userNameClickListener;
      if (userNameListener == null) {
        userNameListener = new UserNameClickListener();
        userNameClickListener = userNameListener;
      }
      activityResetUserName = userNameListener.setActivity(activity);
      UserImageClickListener userImageListener = userImageClickListener;
      if (userImageListener == null) {
        userImageListener = new UserImageClickListener();
        userImageClickListener = userImageListener;
      }
      activitySetUserImage = userImageListener.setActivity(activity);
    } else {
      activityResetAccount = null;
      activityResetPwd = null;
      activityResetUserName = null;
      activityResetPhone = null;
      activityResetBirthday = null;
      activitySetUserImage = null;
    }
    // Example: after only setUsername the flags are 0x4, so the title changes while 0x4 & 0x9 and
    // 0x4 & 0xa are zero and no other view is touched.
    long usernameDirty = dirtyFlags & 0xcL;
    // Applied whenever activity or invalidate-all is dirty, null handlers included. phoneRowText,
    // not phoneText, gets the phone handler, and usernameView gets the birthday handler.
    if (activityDirty != 0) {
      this.avatarView.setOnClickListener(activitySetUserImage);
      this.accountText.setOnClickListener(activityResetAccount);
      this.passwordText.setOnClickListener(activityResetPwd);
      this.phoneRowText.setOnClickListener(activityResetPhone);
      this.userNameText.setOnClickListener(activityResetUserName);
      this.usernameView.setOnClickListener(activityResetBirthday);
    }
    if (usernameDirty != 0) {
      this.toolbar.setTitle(username);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.accountText, account);
      TextViewBindingAdapter.setText(this.phoneText, phone);
      TextViewBindingAdapter.setText(this.userNameText, userName);
      CompoundButtonBindingAdapter.setChecked(this.femaleButton, femaleButtonChecked);
      CompoundButtonBindingAdapter.setChecked(this.maleButton, maleButtonChecked);
      // usernameView shows the birthday, in line with its resetBirthday click handler.
      TextViewBindingAdapter.setText(this.usernameView, birthday);
    }
    // Runs last so the title set above reaches the toolbar's views in this pass.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class UserImageClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Returns null for a null activity, so executeBindings attaches the listener only after
         * giving it a non-null activity; onClick hands the clicked view to setUserImage.
         */
        public UserImageClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.setUserImage(view); 
        }
    }
  public static class UserNameClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Same pattern as UserImageClickListener; onClick forwards the view to resetUserName.
         */
        public UserNameClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.resetUserName(view); 
        }
    }
  public static class AccountClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Same pattern; onClick forwards the view to resetAccount.
         */
        public AccountClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.resetAccount(view); 
        }
    }
  public static class PasswordClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Same pattern; onClick forwards the view to resetPwd.
         */
        public PasswordClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.resetPwd(view); 
        }
    }
  public static class PhoneClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Same pattern; onClick forwards the view to resetPhone.
         */
        public PhoneClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.resetPhone(view); 
        }
    }
  public static class BirthdayClickListener implements View.OnClickListener{
        private UserInfoActivity value;
        /**
         * Same pattern; onClick forwards the view to resetBirthday.
         */
        public BirthdayClickListener setActivity(UserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.resetBirthday(view); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userInfo
      flag 1 (0x2L): activity
      flag 2 (0x4L): username
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): userInfo.gender != 0
      flag 5 (0x20L): userInfo.gender == 0
      flag 6 (0x40L): userInfo.gender != 1
      flag 7 (0x80L): userInfo.gender == 1
    flag mapping end
    */
}
