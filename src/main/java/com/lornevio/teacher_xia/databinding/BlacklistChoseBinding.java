/*
 * Binds the black-side choose screen. It maps four view slots, forwards a bindable title into the
 * included toolbar and keeps a reference to the XYLBlackSideChoseActivity. setTitle stores the
 * value, sets bit 0x1 under the object lock and requests a rebind. executeBindings snapshots and
 * clears the flags and pushes the title when bit 0x1 or the full-rebind bit 0x4 is set. The
 * toolbar binding receives the same lifecycle owner, invalidation and execution calls as this
 * binding.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackSideChoseActivity;

public class BlacklistChoseBinding extends BlackSideChoseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 is the toolbar included inside it. Slots 2
        // and 3 are the consignor and carrier text views, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consignor_tv, 2);
        sViewsWithIds.put(R.id.carrier_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @Nullable
    private final ToolbarBinding toolbarBinding;

    public BlacklistChoseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlacklistChoseBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (carrier) is passed before slot 2 (consignor), so the parent constructor's
        // parameter order decides which field receives which view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Assigned before invalidateAll below, which calls into the toolbar binding.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(toolbarBinding);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
                // 0x4 alone is enough for a full pass, because 0x4 & 0x5 is non-zero.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Ids 26 and 8 route to the two setters; any other id returns false.
            case 26 :
                setTitle((String) variable);
                return true;
            case 8 :
                setActivity((XYLBlackSideChoseActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable XYLBlackSideChoseActivity activity) {
        // Only stores the field: no bit is set and no rebind is requested, and executeBindings
        // reads no activity value.
        this.activity = activity;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // Mask 0x5 means title or full rebind. After setTitle the flags are 0x1, 0x1 & 0x5 = 1, so
        // the toolbar receives the new title.
        if ((dirtyFlags & 0x5L) != 0) {



                // The String is passed to ToolbarBinding.setTitle, whose parameter is a
                // CharSequence.
                this.toolbarBinding.setTitle(title);
        }
        // Applies the toolbar's pending title in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
    flag mapping end*/
}
