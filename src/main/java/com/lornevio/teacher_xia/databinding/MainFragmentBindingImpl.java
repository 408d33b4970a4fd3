/*
 * Puts a title into an included toolbar for a layout rooted in a RelativeLayout, and hands a
 * recycler view and an image view found by id to its superclass. Here the toolbar sits inside a
 * LinearLayout rather than directly in the root. setTitle marks bit 0 and requests a rebind, and
 * invalidateAll marks bit 2. executeBindings consumes those bits, pushes the title to the toolbar
 * when they call for it, and always gives the toolbar its own pass.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the LinearLayout, holds the include; the toolbar binding itself lands in slot 2
        // of the five-slot array.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rv_vote_view, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.sign_in_iv, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbar;
    // bit 0: title, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public MainFragmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings scans the inflated tree once; the result is indexed 0 root, 1 LinearLayout,
        // 2 toolbar, 3 and 4 the id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullLoadMoreRecyclerView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the title even while it is still null.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set; the field starts at -1L, so a binding counts as
            // pending from the moment it exists.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller the variable does not belong to this
        // layout.
        if (26 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setFragment((com.lornevio.teacher_xia.ui.fragment.MainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFragment(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.fragment.MainFragment Fragment) {
        // Stores the fragment only; no dirty bit or rebind follows, as executeBindings does not
        // read it.
        this.fragment = Fragment;
    }

    // This layout binds no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x5 tests bit 0 (title) or bit 2 (all): right after construction the flags are 0x4, and
        // 0x4 & 0x5 = 4, so the title is written on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(title);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
