/*
 * Binds the set-user-info layout by pulling the root LinearLayout, a submit Button, the avatar
 * image, an included toolbar binding and six other views from a ten-slot array. Two click
 * listeners are forwarded to the bound activity, and the title is forwarded to the toolbar.
 * setActivity sets bit 0x1 and setTitle sets bit 0x2, and full invalidation uses 0x4.
 * executeBindings copies and clears the flags, refreshes the listeners when the mask 0x5 matches
 * and the title when 0x6 matches, and then runs the toolbar's bindings. The listener objects are
 * created once and reused, and only their activity reference is replaced.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity;

public class SetUserInfoBindingImpl extends SetUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the avatar image, 2 the submit button, 3 the toolbar
        // include, and 4 to 9 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits at slot 3, after the two views with click bindings in slots 1
        // and 2.
        sIncludes.setIncludes(
            0, new String[]{"toolbar"}, new int[]{3}, new int[]{com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et_account, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et_pwd, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et_name, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rb_male, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rb_female, 8);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_default_pwd, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button submitButton;
    @Nullable
    private final ToolbarBinding toolbar;
    // listeners
    private SetUserImageListener mActivitySetUserImageAndroidViewViewOnClickListener;
    private FillUserInfoListener mActivityFillUserInfoAndroidViewViewOnClickListener;

    public SetUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SetUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6 and 5 map to the account, name and password fields; slots 8 and 7 map to the
        // female and male radio buttons; slot 9 maps to the default-password text.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.lornevio.teacher_xia.widgets.CircleImageView) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The avatar and submit views carry click bindings, so their mapping tags are cleared once
        // they have been captured.
        this.avatarImage.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // With all bits dirty, the first pass installs the listeners and sets the toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is covered by both the 0x5 and 0x6 masks, so a full invalidate refreshes
                // the listeners and the title.
                mDirtyFlags = 0x4L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 goes to setActivity and id 26 to setTitle; these are the ids each setter notifies.
        // Any other id returns false.
        if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity) variable);
        }
        else if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Setting only the activity gives flags 0x1. 0x1 & 0x5 is not 0, so the listeners
            // rebind, while 0x1 & 0x6 is 0, so the toolbar title is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Setting only the title gives flags 0x2, which matches only the 0x6 mask, so the
            // listeners are not rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornevio.teacher_xia.ui.activity.SetUserInfoActivity activity = this.activity;
        java.lang.String title = this.title;
        // Both listeners stay null unless a non-null activity is bound, so setting the activity to
        // null removes both click handlers in the step below.
        android.view.View.OnClickListener activityFillUserInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activitySetUserImageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // The setActivity call on each listener returns the listener itself for a non-null
                // activity, or null otherwise.
                if (activity != null) {
                    // read activity::fillUserInfo
                    activityFillUserInfoAndroidViewViewOnClickListener = (((mActivityFillUserInfoAndroidViewViewOnClickListener == null) ? (mActivityFillUserInfoAndroidViewViewOnClickListener = new FillUserInfoListener()) : mActivityFillUserInfoAndroidViewViewOnClickListener).setActivity(activity));
                    // read activity::setUserImage
                    activitySetUserImageAndroidViewViewOnClickListener = (((mActivitySetUserImageAndroidViewViewOnClickListener == null) ? (mActivitySetUserImageAndroidViewViewOnClickListener = new SetUserImageListener()) : mActivitySetUserImageAndroidViewViewOnClickListener).setActivity(activity));
                }
        }
        // Runs even when activity is null, so views that had listeners get null and lose them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.avatarImage.setOnClickListener(activitySetUserImageAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(activityFillUserInfoAndroidViewViewOnClickListener);
        }
        // Mask 0x6 is the title bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs every pass so the toolbar applies its own pending changes.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class SetUserImageListener implements android.view.View.OnClickListener{
        private SetUserInfoActivity value;
        /**
         * Returning null for a null activity lets executeBindings clear the view's listener rather
         * than install one with nothing to call.
         */
        public SetUserImageListener setActivity(SetUserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setUserImage(arg0);
        }
    }
    /**
     * Wraps the bound activity so that a click on the submit button calls the activity's
     * fillUserInfo with the clicked view.
     */
    public static class FillUserInfoListener implements android.view.View.OnClickListener{
        private SetUserInfoActivity value;
        public FillUserInfoListener setActivity(SetUserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fillUserInfo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
