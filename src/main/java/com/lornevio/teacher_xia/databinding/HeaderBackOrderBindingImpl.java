/*
 * Maps the back order header's inflated views into an eleven-slot array and passes them to the
 * base class. There are no variables or expressions, so the dirty flag only records whether an
 * invalidation is pending. executeBindings clears that flag and writes nothing to the views.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class HeaderBackOrderBindingImpl extends HeaderBackOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every named view is found by id, and slot 0 is left for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.workNo, 1);
        sViewsWithIds.put(R.id.agreementNo, 2);
        sViewsWithIds.put(R.id.entrustNo, 3);
        sViewsWithIds.put(R.id.cabinetNos, 4);
        sViewsWithIds.put(R.id.consignor, 5);
        sViewsWithIds.put(R.id.containerSpec, 6);
        sViewsWithIds.put(R.id.goodsOwner, 7);
        sViewsWithIds.put(R.id.backType, 8);
        // The radio buttons take slots 9 and 10, after backType in slot 8; the constructor below
        // relies on these numbers.
        sViewsWithIds.put(R.id.rb_back_bill_load, 9);
        sViewsWithIds.put(R.id.rb_back_bill_unload, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public HeaderBackOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderBackOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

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
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flag, which lets
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
