/*
 * Binds the reset-password screen. The text string becomes the title of an included toolbar
 * binding, and a ResetPwdActivity drives the submit button. setActivity sets bit 0x1, setText sets
 * 0x2 and invalidateAll sets 0x4. Each setter notifies its property id and schedules
 * executeBindings. That pass copies and clears the mask under the lock, sets or clears the click
 * listener, sets the toolbar title, and finally runs the toolbar's own pending bindings.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;

public class ResetPwdBindingImpl extends ActivityResetPwdBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at index 0 includes the toolbar layout tagged "toolbar", and its binding goes
        // to slot 2.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // et_password is found by id and placed in slot 3, and the constructor passes it to the
        // base class as the EditText.
        sViewsWithIds.put(R.id.et_password, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mRoot;
    @android.support.annotation.Nullable
    private final ToolbarBinding mboundView1;
    private ResetPwdClickHandler mActivityClickHandler;

    public ResetPwdBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 4-slot array holds the root at 0, the tagged submit button at 1, the toolbar binding
        // at 2 and the password field at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.submitButton.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[2];
        // The toolbar binding becomes a child of this one, so its rebinds follow this binding's
        // scheduling.
        setContainedBinding(this.mboundView1);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included toolbar would keep no lifecycle owner while this layout has
        // one.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 28: activity, 26: text
        if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.ResetPwdActivity) variable);
        }
        else if (26 == variableId) {
            setText((String) variable);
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
        // The check also covers the included toolbar, because its title may still be waiting to be
        // written.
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
        // The toolbar is invalidated too, so a full rebind reaches both layouts.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 26 at once. The views change only when the scheduled
        // rebind runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.activity.ResetPwdActivity Activity) {
        this.activity = Activity;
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
        com.lornevio.teacher_xia.ui.activity.ResetPwdActivity activity = this.activity;
        java.lang.String text = this.text;
        ResetPwdClickHandler activityClickHandlerInActivity = null;

        // 0x5 is activity (0x1) plus invalidate-all (0x4). For example, setText alone gives 0x2,
        // and 0x2 & 0x5 = 0, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (activity != null) {
                    // read Activity::nextStep
                    activityClickHandlerInActivity = (((mActivityClickHandler == null) ? (mActivityClickHandler = new ResetPwdClickHandler()) : mActivityClickHandler).setActivity(activity));
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Installs the handler, or null when there is no activity, which removes the click
            // listener.
            this.submitButton.setOnClickListener(activityClickHandlerInActivity);
        }
        // 0x6 is text (0x2) plus invalidate-all (0x4), so the title is set after a text change or
        // a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(text);
        }
        // Runs the toolbar's pending bindings now that its title is set, and runs them in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
    // Listener Stub Implementations
    public static class ResetPwdClickHandler implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.ResetPwdActivity activity;
        public ResetPwdClickHandler setActivity(com.lornevio.teacher_xia.ui.activity.ResetPwdActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only on an installed handler, and a handler is installed only after a
            // non-null activity was set.
            this.activity.nextStep(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
