/*
 * Binds the black-info fill screen's layout by pulling the root LinearLayout, an included toolbar
 * binding and three views from a five-slot bindings array. setTitle stores the title, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then copies and clears the flags under the lock,
 * passes the title to the toolbar when bit 0x1 or the full-invalidate bit 0x4 is set, and runs the
 * toolbar's own pending bindings. setActivity only stores the activity and marks nothing dirty.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class BlackInfoFillActivityBindingImpl extends ActivityBlackInfoFillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 is the included toolbar, and 2 to 4 are the views
        // registered below; the count matches the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) holds the include named "toolbar", which fills slot 1 with a binding
        // for R.layout.toolbar.
        sIncludes.setIncludes(
            0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.lornevio.teacher_xia.R.layout.toolbar});
        // The slot numbers given here decide which array entry the private constructor casts to
        // each view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.label_tv, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.count_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbar;

    public BlackInfoFillActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlackInfoFillActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the count TextView, slot 3 the EditText and slot 2 the label TextView,
        // following the sViewsWithIds entries.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings pass the title to the toolbar
        // even if setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is covered by the 0x5 mask in executeBindings, so a full invalidate
                // refreshes the toolbar title on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 26 goes to setTitle and id 5 to setActivity; any other id returns false so the caller
        // knows the variable was not taken.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setActivity((com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity Activity) {
        // No dirty bit, notification or rebind follows, so changing only the activity never
        // triggers executeBindings.
        this.mActivity = Activity;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Mask 0x5 is the title bit 0x1 plus the invalidate bit 0x4; after setTitle alone the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so the toolbar gets the title.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's own pending work is not
        // skipped.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
