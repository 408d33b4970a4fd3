/*
 * Binds the black-detail activity layout. The constructor maps the inflated view tree into a slot
 * array, passes the mapped views to the base class and keeps one included toolbar binding, whose
 * title follows the bound title string. setTitle records its change as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, pushes the
 * title into the toolbar and then runs the toolbar's own pending bindings. The lifecycle owner and
 * invalidation are forwarded to the toolbar, so parent and child rebind together.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class ActivityBlackDetailBindingImpl extends ActivityBlackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is a view located by its tag rather than an id, 2 is the
        // included toolbar, and 3 to 6 are the id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{2},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.like_tv, 6);
    }

    @Nullable
    private final ToolbarBinding toolbar;
    @NonNull
    private final android.widget.RelativeLayout rootLayout3;
    // dirty flags: 0x2 title, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityBlackDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBlackDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in the order it declares its parameters, not slot
        // order: 0, 6, 3, 4, then 5.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (android.support.v7.widget.RecyclerView) bindings[5]
        );
        // Clears the tags on the root and on slot 1 that were used to locate those views while
        // mapping.
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes the title into the toolbar even if
        // setTitle is never called.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 goes to setActivity and id 26 goes to setTitle; any other id returns false
        // to show the variable was not handled.
        if (4 == variableId) {
            setActivity((com.lornevio.teacher_xia.refactor.blacklist.XYLBlackDetailActivity) variable);
        } else if (26 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, because executeBindings runs it
        // through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x4 alone is enough, because the 0x6 mask in
            // executeBindings matches it.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable com.lornevio.teacher_xia.refactor.blacklist.XYLBlackDetailActivity Activity) {
        // Only stores the reference and sets no dirty bit; executeBindings never reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // ORing keeps any other pending bit; 0x2 on its own still matches the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setTitle that lands after
            // this point sets its bit again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: after setTitle only, the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title is
        // pushed; after invalidateAll they are 0x4, which also matches.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs the toolbar's pending bindings now, so the new title appears in this same pass.
        executeBindingsOn(toolbar);
    }
}
