/*
 * Concrete binding for a header layout with a banner and seven menu TextViews. It has no bindable
 * variables, so after it maps the views into the parent's fields, its binding pass does nothing
 * but clear the dirty flags.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MenuBannerBinding extends HeaderMainPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. Slot 0 is the root LinearLayout, so ids
        // start at 1 and the size passed to mapBindings is 9 (slots 0 to 8).
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.banner_view, 1);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_order_manager, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_invoice_manager, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_shipping_schedule, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_car_map, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_ship_map, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_driver_info, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.black_list_tv, 8);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    // Bit set of bindings still waiting to be executed
    private long mDirtyFlags = -1L;

    public MenuBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MenuBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 1 (the
        // banner) comes first, then slots 8, 5, 7, 3, 2, 6 and 4.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout that mapBindings used to find it; setRootTag
        // then stores this binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction (-1, then 0x1 after invalidateAll) until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since there are no variables to route to.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset is left, because no view here takes a bound value; this is what
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
