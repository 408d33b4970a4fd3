/*
 * Fills the view fields declared by ToolbarBinding from an invoice screen layout and binds one
 * variable, title, into the centerTitle text view. setTitle stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock, and
 * writes the text only when title changed or a full refresh is pending. mDirtyFlags is the state
 * shared between the two paths: bit 0x1 for title, bit 0x2 for a full refresh.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInvoiceBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent because those
        // views are found by their binding tags, which the constructor clears below.
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.fill_status_view, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.toolbar, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.back_tv, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.ll_invoice, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_edit_invoice, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_share_invoice, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_skip, 8);
    }

    public ActivityInvoiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so slot 4
        // (back_tv) is the first view passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.rightContainer.setTag(null);
        this.centerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending title bit is replaced by the full-refresh
                // bit, which executeBindings handles the same way.
                mDirtyFlags = 0x2L;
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
        if (26 == variableId) {
            setTitle((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and clearing together under the lock means a setTitle that races this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = this.title;
        // 0x3 covers title and full refresh. Right after construction the flags are 0x2, and 0x2 &
        // 0x3 is nonzero, so the text is written even while title is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.centerTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
