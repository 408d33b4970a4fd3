/*
 * Implements the register screen binding. It maps seven view slots, wires click listeners to the
 * RegisterActivity and pushes the phone value into the included toolbar's title. Each setter
 * stores its value, sets its bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is activity, 0x2 is phone and 0x4 means rebind everything. The included
 * ToolbarBinding is sent the same lifecycle owner, invalidation, pending checks and execution, so
 * it updates in step with this binding.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.RegisterActivity;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0 is the root LinearLayout; slots 1 to 3 are views found by
        // binding tag; slot 4 is the toolbar included inside slot 0; slots 5 and 6 are the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.cb_privacy_agreement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView serviceProtocolsText;
    @NonNull
    private final android.widget.TextView privacyProtocolsText;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    // listeners
    private NextStepClickListener nextStepListener;
    private ServiceClickListener serviceProtocolsListener;
    private PrivacyClickListener privacyListener;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-element array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[5]
            );
        this.nextButton.setTag(null);
        // This must be assigned before invalidateAll runs below, because invalidateAll calls
        // toolbarBinding.invalidateAll.
        this.toolbarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(toolbarBinding);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.serviceProtocolsText = (android.widget.TextView) bindings[2];
        this.serviceProtocolsText.setTag(null);
        this.privacyProtocolsText = (android.widget.TextView) bindings[3];
        this.privacyProtocolsText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the listeners and the
        // toolbar title from the current values, which may be null, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is work pending if any local bit is set or if the included toolbar has
            // unapplied changes of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone rather than OR-ing it in. That bit already
                // selects every update in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are both
                // non-zero.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than these two returns false, telling the caller this binding has no such
        // variable.
        switch (variableId) {
            case 28 :
                setActivity((RegisterActivity) variable);
                return true;
            case 26 :
                setPhone((String) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setPhone(@Nullable String phone) {
        this.phone = phone;
        synchronized(this) {
            // Sets only bit 0x2, so the next executeBindings refreshes the toolbar title and
            // leaves the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable RegisterActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 0x1 rebuilds only the three click listeners; the title step is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // rest of this method therefore sets a fresh bit and triggers another pass rather than
            // being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterActivity activity = this.activity;
        PrivacyClickListener activityPrivacyProtocolsAndroidViewViewOnClickListener = null;
        NextStepClickListener activityNextStepAndroidViewViewOnClickListener = null;
        ServiceClickListener activityServiceProtocolsAndroidViewViewOnClickListener = null;
        String phone = this.phone;

        // Mask 0x5 covers activity and the full-rebind bit. For example, after setPhone alone the
        // flags are 0x2, 0x2 & 0x5 is 0, and the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
                // When activity is null, the three locals stay null, so the views below get null
                // listeners and their click listeners are removed.
                if (activity != null) {
                    // read activity.privacyProtocols
                    activityPrivacyProtocolsAndroidViewViewOnClickListener = (((privacyListener == null) ? (privacyListener = new PrivacyClickListener()) : privacyListener).setActivity(activity));
                    // read activity.nextStep
                    activityNextStepAndroidViewViewOnClickListener = (((nextStepListener == null) ? (nextStepListener = new NextStepClickListener()) : nextStepListener).setActivity(activity));
                    // read activity.serviceProtocols
                    activityServiceProtocolsAndroidViewViewOnClickListener = (((serviceProtocolsListener == null) ? (serviceProtocolsListener = new ServiceClickListener()) : serviceProtocolsListener).setActivity(activity));
                }


        }
        // Mask 0x6 covers phone and the full-rebind bit. Flags of 0x2 give 0x2 & 0x6 = 2, so the
        // toolbar title takes the phone value.
        if ((dirtyFlags & 0x6L) != 0) {



                this.toolbarBinding.setTitle(phone);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.nextButton.setOnClickListener(activityNextStepAndroidViewViewOnClickListener);
            this.serviceProtocolsText.setOnClickListener(activityServiceProtocolsAndroidViewViewOnClickListener);
            this.privacyProtocolsText.setOnClickListener(activityPrivacyProtocolsAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's own pending bindings now, so the title set above reaches its view in
        // this same pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class PrivacyClickListener implements android.view.View.OnClickListener{
        private RegisterActivity value;
        /**
         * Each listener is created once and reused across passes. setActivity points it at the
         * current activity and returns null for a null activity, so the view's listener is cleared
         * instead of being kept.
         */
        public PrivacyClickListener setActivity(RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls privacyProtocols on whichever activity the last setActivity call stored.
            this.value.privacyProtocols(arg0);
        }
    }
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private RegisterActivity value;
        public NextStepClickListener setActivity(RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0);
        }
    }
    public static class ServiceClickListener implements android.view.View.OnClickListener{
        private RegisterActivity value;
        public ServiceClickListener setActivity(RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.serviceProtocols(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): phone
    flag mapping end*/
}
