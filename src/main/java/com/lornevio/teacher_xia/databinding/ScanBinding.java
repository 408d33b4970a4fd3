/*
 * Binds a scan screen: a title string shown in the included toolbar and a button whose clicks are
 * routed to the bound ScanActivity. The setters record bit 0x1 for the activity and 0x2 for the
 * title, then request a rebind; invalidateAll uses 0x4, which every check in executeBindings also
 * accepts. executeBindings snapshots and clears the flags, updates the toolbar title or the button
 * listener as the bits require, then executes the toolbar binding. A single ScanClickListener is
 * created on first need and retargeted on each later bind.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ScanActivity;
import com.lornevio.teacher_xia.widgets.CustomZBarView;

public class ScanBinding extends ScanActivityBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView scanButton;
    // cached click listener
    private com.lornevio.teacher_xia.databinding.ScanBinding.ScanClickListener clickListener;
    // Binding Data Members
    private long mDirtyFlags = -1L;

    static {
        // Four slots: root at 0, the button at 1, the toolbar binding at 2, and the scanner view,
        // found by id, at 3 and passed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zBar_view, 3);
    }

    public ScanBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Maps the inflated tree into the 4-entry array once and unpacks it in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScanBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomZBarView) bindings[3]
        );
        this.toolbarBinding = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanButton = (TextView) bindings[1];
        this.scanButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 before any variable is supplied, so the first pass binds the title
        // and the listener, both possibly null.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setScanActivity((ScanActivity) variable);
        } else if (26 == variableId) {
            setScanTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScanTitle(@android.support.annotation.Nullable String ScanTitle) {
        this.scanTitle = ScanTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setScanActivity(@android.support.annotation.Nullable ScanActivity ScanActivity) {
        this.scanActivity = ScanActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sets the variables and executes the binding.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.lornevio.teacher_xia.ui.activity.ScanActivity scanActivity = this.scanActivity;
        java.lang.String scanTitle = this.scanTitle;
        com.lornevio.teacher_xia.databinding.ScanBinding.ScanClickListener scanActivityOnInputNumberAndroidViewViewOnClickListener = null;
        // scanActivity != null
        boolean scanActivityJavaLangObjectNull = false;
        // Bit 0x1 or 0x4. A null activity leaves the local listener null, so the button's click
        // listener is cleared below.
        if ((dirtyFlags & 0x5L) != 0) {

            // field scanActivity != null
            scanActivityJavaLangObjectNull = (scanActivity) != (null);
            if (scanActivityJavaLangObjectNull) {


                // One listener instance is reused for every bind; setActivity retargets it and
                // returns it.
                if (clickListener == null) {
                    clickListener = new com.lornevio.teacher_xia.databinding.ScanBinding.ScanClickListener();
                }
                scanActivityOnInputNumberAndroidViewViewOnClickListener = clickListener.setActivity(scanActivity);
            }
        }
        // Bits 0x2 or 0x4: the title goes to the toolbar binding, which applies it when executed
        // at the end.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setTitle(scanTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.scanButton.setOnClickListener(((android.view.View.OnClickListener) (scanActivityOnInputNumberAndroidViewViewOnClickListener)));
        }
        // Runs after the title is set, so the toolbar shows it in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Pending if any local bit is set or the toolbar has its own pending work.
     */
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
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards each click to the activity's onInputNumber, passing the clicked view.
     */
    public static class ScanClickListener implements android.view.View.OnClickListener {
        private ScanActivity activity;

        public com.lornevio.teacher_xia.databinding.ScanBinding.ScanClickListener setActivity(ScanActivity activity) {
            this.activity = activity;
            // Returning null for a null activity is what lets executeBindings clear the button's
            // listener instead of attaching one without a target.
            return ((activity) == (null)) ? (null) : (this);
        }

        @Override
        public void onClick(android.view.View view) {
            activity.onInputNumber(view);
        }
    }
}
