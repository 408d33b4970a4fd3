/*
 * Binds the points-exchange-record layout by pulling the root LinearLayout, an included toolbar
 * binding and the recycler view from a three-slot bindings array. setTitle stores the title, sets
 * dirty bit 0x1, notifies id 26 and requests a rebind. executeBindings copies and clears the flags
 * under the lock, passes the title to the toolbar when bit 0x1 or the invalidate bit 0x2 is set,
 * and then runs the toolbar's own bindings.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PointsExchangeRecordBindingImpl extends PointsExchangeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included toolbar and 2 is the recycler view; the
        // count matches the 3 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root holds the include named "toolbar", which becomes slot 1 as a binding for
        // R.layout.toolbar.
        sIncludes.setIncludes(
            0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbar;

    public PointsExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PointsExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the recycler view type, following its sViewsWithIds entry.
        super(bindingComponent, root, 0
            , (com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) bindings[2]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // With all bits dirty, the first pass pushes the title to the toolbar even before setTitle
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidate
                // refreshes the toolbar title.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so its own views also rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of this binding's flags; the toolbar's pending state is
        // checked afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26, the id that setTitle also notifies, is accepted; any other id returns false.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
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
            // Reading and zeroing under the lock keeps a setTitle call made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 0x3 is the title bit 0x1 plus the invalidate bit 0x2; for example, after setTitle
        // alone the flags are 0x1, and 0x1 & 0x3 is not 0, so the toolbar gets the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs every pass, whatever bits were set, so the toolbar's own pending work is always
        // carried out.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
