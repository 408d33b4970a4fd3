/*
 * Binds the forget-password screen. The phone string becomes the title of an included toolbar
 * binding, and the activity drives the submit button's click listener. The dirty bits are 0x1 for
 * activity, 0x2 for phone and 0x4 for invalidateAll. executeBindings copies and clears the bits,
 * sets a reused ForgetPwdClickHandler that forwards clicks to activity.nextStep, sets the toolbar
 * title, and then runs the toolbar's own bindings. The toolbar binding is held as a child, so
 * lifecycle owner, invalidation and pending checks are passed on to it.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ForgetPwdActivity;

public class ForgetPwdBindingImpl extends ForgetPwdBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes the toolbar layout under the tag "toolbar". Its binding goes
        // to slot 2 of the 4-slot array.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mRoot;
    @android.support.annotation.Nullable
    private final ToolbarBinding mboundView1;
    private ForgetPwdClickHandler mActivityClickHandler;

    public ForgetPwdBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the submit button, found by its tag. Slot 3 is et_phone, from sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.submitButton.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar uses the same lifecycle as this layout.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 28: activity, 26: phone
        if (28 == variableId) {
            setActivity((ForgetPwdActivity) variable);
        }
        else if (26 == variableId) {
            setPhone((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts as pending work for the whole screen.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar too means the next pass rebuilds both layouts.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPhone(@android.support.annotation.Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable ForgetPwdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPwdActivity activity = this.mActivity;
        java.lang.String phone = this.mPhone;
        ForgetPwdClickHandler activityClickHandlerInActivity = null;

        // 0x5 is the activity bit (0x1) plus the invalidate-all bit (0x4). A change to phone alone
        // skips this: 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (activity != null) {
                    // read Activity::nextStep
                    activityClickHandlerInActivity = (((mActivityClickHandler == null) ? (mActivityClickHandler = new ForgetPwdClickHandler()) : mActivityClickHandler).setActivity(activity));
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // If activity is null, the handler variable stays null and the button's click listener
            // is removed.
            this.submitButton.setOnClickListener(activityClickHandlerInActivity);
        }
        // 0x6 is the phone bit (0x2) plus the invalidate-all bit (0x4). After setActivity alone,
        // 0x1 & 0x6 = 0 and the title is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(phone);
        }
        // Runs the toolbar's pending bindings right after its title is set, so both layouts update
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
    // Listener Stub Implementations
    public static class ForgetPwdClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the activity set in the last pass. The handler is installed only when that
         * activity is not null.
         */
        private ForgetPwdActivity activity;
        public ForgetPwdClickHandler setActivity(ForgetPwdActivity activity) {
            this.activity = activity;
            // A null activity gives back null, so the caller installs no listener.
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to nextStep.
            this.activity.nextStep(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): phone
        flag 2 (0x4L): null
    flag mapping end*/
}
