/*
 * Binds the points exchange layout. The constructor maps three slots (the root, an included
 * toolbar and the pull-to-load recycler view) and passes the recycler to the base class. setTitle
 * marks bit 0x1 and requests a rebind; invalidateAll sets 0x2 and also invalidates the toolbar.
 * executeBindings takes and clears the bits under the lock, copies the title into the toolbar when
 * either bit is set, and then runs the toolbar's own bindings. The lifecycle owner is forwarded to
 * the toolbar as well.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class PointsExchangeBindingImpl extends ActivityPointsExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included toolbar and 2 is R.id.rv_points_exchange.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_points_exchange, 2);
    }

    @Nullable
    private final ToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags: 0x1 title, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public PointsExchangeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PointsExchangeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the recycler view, from slot 2.
        super(bindingComponent, root, 0
            , (com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) bindings[2]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass sets the toolbar title, to null if no title has
        // been set.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is handled, by routing it to setTitle; any other id returns false.
        if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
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
        // Unfinished work in the toolbar also counts, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which the 0x3 mask in executeBindings matches.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORing keeps a pending invalidate bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a title set after this point marks its
            // bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Example: after setTitle the flags are 0x1 and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2 and 0x2 & 0x3 = 2. Either case pushes the title.
        if ((dirtyFlags & 0x3L) != 0) {
                this.toolbar.setTitle(title);
        }
        // Runs the toolbar's own pending bindings now, so its title shows in this pass.
        executeBindingsOn(toolbar);
    }
}
