/*
 * Concrete binding for the activity_login layout that routes clicks on five views to methods of a
 * BindMobileActivity. setActivity stores the activity, sets a dirty bit and requests a rebind;
 * executeBindings then reads and clears the dirty bits under the object's lock and points
 * loginButton, tvTitle, tvSubtitle, tvForgetPwd and tvRegister at listener objects tied to that
 * activity. Each listener object is created on first use, cached in a field, and re-pointed on
 * later rebinds. Every method here reads or writes mDirtyFlags inside synchronized(this).
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * Null because activity_login has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; the views listed here have ids but no
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 11 come from this table; slots 0 to 5 are left for mapBindings to fill from
        // the layout itself, and the constructor below reads every one of the twelve.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_root_view, 6);
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.ll_login, 8);
        sViewsWithIds.put(R.id.et_account, 9);
        sViewsWithIds.put(R.id.et_password, 10);
        sViewsWithIds.put(R.id.cb_privacy_agreement, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout loginLayout;
    /**
     * These four views are private because only this class attaches listeners to them; they come
     * from slots 1 to 3 and slot 0 is the root layout.
     */
    @NonNull
    private final android.widget.Button loginButton;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tvSubtitle;
    // variables
    private LoginActivityBindingImpl.ActivityClickListener mClickListener;
    /**
     * One cached listener per target method, reused across rebinds so executeBindings does not
     * allocate a new object each time.
     */
    private RegisterClickListener mRegisterListener;
    private ServiceProtocolsClickListener mServiceProtocolsListener;
    private ForgetPwdClickListener mForgetPwdListener;
    private PrivacyProtocolsClickListener mPrivacyListener;

    /**
     * Array size 12 matches slots 0 to 11 used by the private constructor.
     */
    public LoginActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange can
     * always return false.
     */
    private LoginActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.support.v7.widget.AppCompatEditText) bindings[9]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tag on each slot 0 to 5 view after reading it keeps a later bind call from
        // treating the view as still unprocessed.
        this.loginLayout = (android.widget.LinearLayout) bindings[0];
        this.loginLayout.setTag(null);
        this.loginButton = (android.widget.Button) bindings[1];
        this.loginButton.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[3];
        this.tvSubtitle.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvRegister.setTag(null);
        // setRootTag stores this binding on the root so the static bind methods can find it again
        // for the same view.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings passes the 0x3 mask checks
        // even before any activity is set.
        invalidateAll();
    }

    /**
     * Reports pending work whenever any dirty bit is set; because mDirtyFlags starts at -1, this
     * is true before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces all bits with 0x2, which still satisfies
                // the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 1 is known here; any other id returns false so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((BindMobileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the field is written before the dirty bit is set and before requestRebind, so
     * executeBindings sees the new activity.
     */
    @Override
    public void setActivity(@Nullable BindMobileActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock, so a setActivity arriving during the rest
     * of this method sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so all five listeners are bound to the same activity
        // even if the field changes mid-pass.
        BindMobileActivity activity = this.activity;
        LoginActivityBindingImpl.ActivityClickListener activityOnClickAndroidViewViewOnClickListener = null;
        ServiceProtocolsClickListener activityServiceProtocolsAndroidViewViewOnClickListener = null;
        ForgetPwdClickListener activityOnForgetPwdAndroidViewViewOnClickListener = null;
        PrivacyProtocolsClickListener activityPrivacyProtocolsAndroidViewViewOnClickListener = null;
        RegisterClickListener activityOnRegisterAndroidViewViewOnClickListener = null;

        // 0x3 covers both the activity bit and the invalidate-all bit; for example after
        // setActivity(a) the flags are 0x1, 0x1 & 0x3 is 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {


            // When activity is null the whole block is skipped, leaving all five locals null, so
            // the views below get null listeners and stop delivering clicks.
            if (activity != null) {
                // read activity::onRegister
                RegisterClickListener activityOnRegisterAndroidViewViewOnClickListener1 = mRegisterListener;
                if (activityOnRegisterAndroidViewViewOnClickListener1 == null) {
                    activityOnRegisterAndroidViewViewOnClickListener1 = new RegisterClickListener();
                    mRegisterListener = activityOnRegisterAndroidViewViewOnClickListener1;
                }
                // withActivity re-points the cached listener at the current activity and returns
                // it; it returns null only for a null activity, which cannot happen inside this
                // branch.
                activityOnRegisterAndroidViewViewOnClickListener = activityOnRegisterAndroidViewViewOnClickListener1.withActivity(activity);
                // read activity::onClick
                LoginActivityBindingImpl.ActivityClickListener activityOnClickAndroidViewViewOnClickListener1 = mClickListener;
                if (activityOnClickAndroidViewViewOnClickListener1 == null) {
                    activityOnClickAndroidViewViewOnClickListener1 = new LoginActivityBindingImpl.ActivityClickListener();
                    mClickListener = activityOnClickAndroidViewViewOnClickListener1;
                }
                activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener1.withActivity(activity);
                // read activity::serviceProtocols
                ServiceProtocolsClickListener activityServiceProtocolsAndroidViewViewOnClickListener1 = mServiceProtocolsListener;
                if (activityServiceProtocolsAndroidViewViewOnClickListener1 == null) {
                    activityServiceProtocolsAndroidViewViewOnClickListener1 = new ServiceProtocolsClickListener();
                    mServiceProtocolsListener = activityServiceProtocolsAndroidViewViewOnClickListener1;
                }
                activityServiceProtocolsAndroidViewViewOnClickListener = activityServiceProtocolsAndroidViewViewOnClickListener1.withActivity(activity);
                // read activity::onForgetPwd
                ForgetPwdClickListener activityOnForgetPwdAndroidViewViewOnClickListener1 = mForgetPwdListener;
                if (activityOnForgetPwdAndroidViewViewOnClickListener1 == null) {
                    activityOnForgetPwdAndroidViewViewOnClickListener1 = new ForgetPwdClickListener();
                    mForgetPwdListener = activityOnForgetPwdAndroidViewViewOnClickListener1;
                }
                activityOnForgetPwdAndroidViewViewOnClickListener = activityOnForgetPwdAndroidViewViewOnClickListener1.withActivity(activity);
                // read activity::privacyProtocols
                PrivacyProtocolsClickListener activityPrivacyProtocolsAndroidViewViewOnClickListener1 = mPrivacyListener;
                if (activityPrivacyProtocolsAndroidViewViewOnClickListener1 == null) {
                    activityPrivacyProtocolsAndroidViewViewOnClickListener1 = new PrivacyProtocolsClickListener();
                    mPrivacyListener = activityPrivacyProtocolsAndroidViewViewOnClickListener1;
                }
                activityPrivacyProtocolsAndroidViewViewOnClickListener = activityPrivacyProtocolsAndroidViewViewOnClickListener1.withActivity(activity);
            }
        }
        // Same mask as above, so listeners are applied exactly when they were recomputed,
        // including the case where they are cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            // tvTitle gets the serviceProtocols listener and tvSubtitle the privacyProtocols
            // listener, following the slot order fixed in the constructor.
            this.tvTitle.setOnClickListener(activityServiceProtocolsAndroidViewViewOnClickListener);
            this.tvSubtitle.setOnClickListener(activityPrivacyProtocolsAndroidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(activityOnForgetPwdAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(activityOnRegisterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        /**
         * Set by withActivity; onClick dereferences it directly, so the listener is only attached
         * to a view while this is non-null.
         */
        private BindMobileActivity activity;

        /**
         * Returning null for a null activity lets the caller pass the result straight to
         * setOnClickListener to clear the click handler.
         */
        public RegisterClickListener withActivity(BindMobileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        /**
         * Forwards the clicked view unchanged to the activity's onRegister method.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onRegister(arg0); 
        }
    }
    /**
     * Same pattern as RegisterClickListener, forwarding to the activity's onClick; used for
     * loginButton.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener {
        private BindMobileActivity activity;

        public LoginActivityBindingImpl.ActivityClickListener withActivity(BindMobileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onForgetPwd; attached to tvForgetPwd.
     */
    public static class ForgetPwdClickListener implements android.view.View.OnClickListener {
        private BindMobileActivity activity;

        public ForgetPwdClickListener withActivity(BindMobileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onForgetPwd(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to privacyProtocols; attached to tvSubtitle.
     */
    public static class PrivacyProtocolsClickListener implements android.view.View.OnClickListener {
        private BindMobileActivity activity;

        public PrivacyProtocolsClickListener withActivity(BindMobileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.privacyProtocols(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to serviceProtocols; attached to tvTitle.
     */
    public static class ServiceProtocolsClickListener implements android.view.View.OnClickListener {
        private BindMobileActivity activity;

        public ServiceProtocolsClickListener withActivity(BindMobileActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.serviceProtocols(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
