/*
 * Fills the view fields declared by ActivitySplashBinding from a permissions page layout. That
 * layout has four rows, for location, phone, camera and storage, each with an icon, title,
 * description and checkbox, plus views with ids for a confirm area, a title, a description and two
 * buttons. The binding declares no variables, so after construction only the dirty-flag
 * bookkeeping remains: invalidateAll sets bit 0x1, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. The views are handed to the superclass
 * once, and any later changes to them are left to code that reads those fields.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PagePermissionsBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twenty-one ids map to slots 1 through 21. Slot 0 is the root LinearLayout, found by its
        // binding tag and cleared in the constructor.
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.page_permissions_confirm, 1);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_title, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_app_service_desc, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_service_location, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_location_title, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_location_desc, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.cb_service_location, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_service_phone, 8);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_phone_title, 9);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_phone_desc, 10);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.cb_service_phone, 11);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_service_camera, 12);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_camera_title, 13);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_camera_desc, 14);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.cb_service_camera, 15);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_service_storage, 16);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_storage_title, 17);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_service_storage_desc, 18);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.cb_service_storage, 19);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_disagree_btn, 20);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_agree_enter_app_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PagePermissionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root in slot 0 plus the 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PagePermissionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, so the four checkboxes come
        // first, from slots 15, 7, 11 and 19, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.support.v7.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here; only the flags are cleared, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
