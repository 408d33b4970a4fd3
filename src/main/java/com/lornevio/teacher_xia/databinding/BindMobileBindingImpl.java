/*
 * Implements BindMobileBinding by locating the layout's views once and then applying variable
 * changes lazily. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, and only updates the views whose inputs
 * changed. The mobile string becomes the title of an included toolbar binding. The activity is
 * wrapped in a reusable click listener attached to the login button. Lifecycle owner, invalidation
 * and pending-state checks are all forwarded to the toolbar binding so the two stay in step.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;

public class BindMobileBindingImpl extends BindMobileBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks the activity as changed, bit 2 marks the mobile string as changed, and bit 4
     * forces every binding to refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final Button btnLogin;
    /**
     * Created on first use and then only retargeted, so repeated rebinds do not allocate new
     * listeners.
     */
    private BindMobileClickListener mActivityOnClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbar;

    static  {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.et_password, 4);
    }

    public BindMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Scans the view tree into a 5-slot array: root, login button, toolbar binding, account
        // field and password field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding needs the same owner, or any LiveData it observes would not
        // follow this screen's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean handled = true;
        // Accepts only id 1 (activity) and id 26 (mobile); for any other id it returns false so
        // the caller knows the variable is not in this layout.
        if (1 == n) {
            this.setActivity((BindMobileActivity)object);
        } else if (26 == n) {
            this.setMobile((String)object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial flags with the refresh-all bit, which matches both masks in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setActivity(@Nullable BindMobileActivity bindMobileActivity) {
        this.mActivity = bindMobileActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers with the same id that setVariable accepts for the activity.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMobile(@Nullable String string) {
        this.mMobile = string;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // Flags are read and cleared in one locked step, so a setter that runs during the
            // update marks a fresh bit and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        BindMobileActivity bindMobileActivity = this.mActivity;
        BindMobileClickListener onClickListener = null;
        String string = this.mMobile;
        // Mask 5 is activity or refresh-all, and mask 6 is mobile or refresh-all. After only
        // setMobile the flags are 2: 2 & 5 is 0, so the button is left alone, while 2 & 6 is 2, so
        // the title is updated.
        long l2 = l & 5L;
        // If the activity is null, onClickListener stays null and the button's listener is cleared
        // below.
        if (l2 != 0L && bindMobileActivity != null) {
            BindMobileClickListener bindMobileClickListener = this.mActivityOnClickAndroidViewViewOnClickListener;
            if (bindMobileClickListener == null) {
                bindMobileClickListener = new BindMobileClickListener();
                this.mActivityOnClickAndroidViewViewOnClickListener = bindMobileClickListener;
            }
            onClickListener = bindMobileClickListener.setActivity(bindMobileActivity);
        }
        if ((l & 6L) != 0L) {
            this.toolbar.setTitle(string);
        }
        if (l2 != 0L) {
            this.btnLogin.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's own pending bindings after its title is set, so the new title appears
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private BindMobileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditText)bindings[3], (EditText)bindings[4]);
        // All bits are set until invalidateAll narrows them to the refresh-all bit.
        this.mDirtyFlags = -1L;
        this.toolbar = (ToolbarBinding)bindings[2];
        // Registers the toolbar as a child binding so that rebinding this layout also covers it.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.btnLogin = (Button)bindings[1];
        this.btnLogin.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }


    public static class BindMobileClickListener
            implements View.OnClickListener {
        private BindMobileActivity value;

        public BindMobileClickListener setActivity(BindMobileActivity bindMobileActivity) {
            this.value = bindMobileActivity;
            // Returns null for a null activity, so that no dead listener gets attached to the
            // button.
            return bindMobileActivity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the activity last set by setActivity.
            this.value.onClick(view);
        }
    }

}
