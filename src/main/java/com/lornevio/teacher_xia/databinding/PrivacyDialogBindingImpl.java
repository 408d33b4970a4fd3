/*
 * Concrete binding for dialog_privacy_v2 that only locates views, since the layout has no
 * expressions or variables. The constructor maps the root and six id-bearing views into a
 * seven-slot array and passes them to the parent class. The dirty-flag methods keep the standard
 * rebind cycle working, but executeBindings has nothing to apply and only clears the flags.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class PrivacyDialogBindingImpl extends PrivacyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from this id table; slot 0 is the root, for seven slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_privacy_statement_title, 1);
        sViewsWithIds.put(R.id.ns_app_privacy_statement, 2);
        sViewsWithIds.put(R.id.tv_app_privacy_statement, 3);
        sViewsWithIds.put(R.id.app_privacy_dialog_divider, 4);
        sViewsWithIds.put(R.id.tv_app_disagree_btn, 5);
        sViewsWithIds.put(R.id.tv_app_agree_continue_btn, 6);
    }
    // views
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;

    /**
     * The 7 passed to mapBindings must cover the highest slot used, 6, plus the root at 0.
     */
    public PrivacyDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor, not slot order: divider is slot 4 but the
     * first view argument.
     */
    private PrivacyDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root layout; clearing its tag marks it as processed before setRootTag
        // stores this binding on the root.
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True before the first executeBindings because mDirtyFlags starts at -1, and again after each
     * invalidateAll until the next pass.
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

    /**
     * Sets the only flag bit and schedules a pass; the pass just resets the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so the only work is clearing the flags under the lock, which makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
