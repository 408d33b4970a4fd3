/*
 * Binds a bottom-sheet filter layout to a FilterSheetHelper. It places the sheet's views into the
 * parent binding and wires two tagged text views to click handlers on the helper. setHolder stores
 * the helper, sets a dirty bit and requests a rebind. executeBindings then reads and clears the
 * bits, and when the helper or everything has changed, it points both listeners at the current
 * helper and installs them. Each listener class is created once, then reused across passes and
 * redirected by init.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.holder.FilterSheetHelper;

public class OrderFilterBinding extends HolderBottomSheetDialogBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Tagged view at index 2; its clicks call the helper's onConfirmClick.
     */
    @android.support.annotation.NonNull
    private final TextView dockButton;
    /**
     * Tagged view at index 1; its clicks call the helper's onCancelClick.
     */
    @android.support.annotation.NonNull
    private final TextView shipCompanyButton;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Lazily created in executeBindings and reused on every later rebind.
     */
    private com.lornevio.teacher_xia.databinding.OrderFilterBinding.DockClickListener dockListener;
    private com.lornevio.teacher_xia.databinding.OrderFilterBinding.ShipCompanyClickListener shipCompanyListener;

    static {
        // This layout has no include tags, so mapBindings gets null for includes.
        sIncludes = null;
        // Indices 3 to 11 are found by id; indices 0 to 2 are left for the tagged root and the two
        // clickable text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_order_by, 3);
        sViewsWithIds.put(R.id.rb_ship_company, 4);
        sViewsWithIds.put(R.id.rb_dock, 5);
        sViewsWithIds.put(R.id.ll_ship_company, 6);
        sViewsWithIds.put(R.id.rb_no_limit1, 7);
        sViewsWithIds.put(R.id.rv_ship_company, 8);
        sViewsWithIds.put(R.id.ll_dock, 9);
        sViewsWithIds.put(R.id.rb_no_limit2, 10);
        sViewsWithIds.put(R.id.rv_dock, 11);
    }

    public OrderFilterBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 12 is the highest index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OrderFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order; 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            );
        this.dockButton = (android.widget.TextView) bindings[2];
        this.dockButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shipCompanyButton = (android.widget.TextView) bindings[1];
        this.shipCompanyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalidated bit; together with the holder bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the holder's variable id; every other id reports not handled.
        if (28 == variableId) {
            setHolder((com.lornevio.teacher_xia.ui.holder.FilterSheetHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@android.support.annotation.Nullable FilterSheetHelper Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 28 matches the one setVariable uses for the holder.
        notifyPropertyChanged(28);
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
            // Snapshot and clear under the lock so bits set during this pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornevio.teacher_xia.ui.holder.FilterSheetHelper holder = mHolder;
        com.lornevio.teacher_xia.databinding.OrderFilterBinding.DockClickListener holderOnConfirmClickAndroi = null;
        com.lornevio.teacher_xia.databinding.OrderFilterBinding.ShipCompanyClickListener holderOnCancelClickAndroid = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When holder is null, both locals stay null, so the block below removes the click
                // listeners from both views.
                if (holder != null) {
                    // read holder.onConfirmClick
                    holderOnConfirmClickAndroi = ((dockListener == null) ? (dockListener = new DockClickListener()) : dockListener).init(holder);
                    // read holder.onCancelClick
                    holderOnCancelClickAndroid = ((shipCompanyListener == null) ? (shipCompanyListener = new ShipCompanyClickListener()) : shipCompanyListener).init(holder);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setHolder(h) sets 0x1, and 0x1 & 0x3 is nonzero, so both views get
            // listeners wrapping h; a later setHolder(null) sets 0x1 again and removes them.
            this.dockButton.setOnClickListener(holderOnConfirmClickAndroi);
            this.shipCompanyButton.setOnClickListener(holderOnCancelClickAndroid);
        }
    }
    // Listener Stub Implementations
    public static class DockClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.holder.FilterSheetHelper value;
        /**
         * Repoints this shared instance and returns null for a null helper, so the result can go
         * straight to setOnClickListener.
         */
        public com.lornevio.teacher_xia.databinding.OrderFilterBinding.DockClickListener init(com.lornevio.teacher_xia.ui.holder.FilterSheetHelper value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is installed, because executeBindings only
            // calls init with a non-null helper.
            this.value.onConfirmClick(arg0); 
        }
    }
    public static class ShipCompanyClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.holder.FilterSheetHelper value;
        public com.lornevio.teacher_xia.databinding.OrderFilterBinding.ShipCompanyClickListener init(com.lornevio.teacher_xia.ui.holder.FilterSheetHelper value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same reuse and null rules as DockClickListener, but it calls onCancelClick.
            this.value.onCancelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
