/*
 * Implements SearchDockBinding by showing the keyword as the title of an included toolbar binding.
 * setKeyword marks bit 2 and requests a rebind. executeBindings clears the flags under the lock,
 * sets the toolbar title when the keyword or refresh-all bit is present, and then runs the
 * toolbar's own pending bindings. Lifecycle owner, invalidation and pending checks are forwarded
 * to the toolbar so the included layout refreshes together with this one.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SearchDockActivity;

public class SearchDockBindingImpl extends SearchDockBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ToolbarBinding toolbar;

    static  {
        SparseIntArray sparseIntArray;
        sIncludes = new IncludedLayouts(5);
        // Root slot 0 includes the toolbar layout, whose binding is stored at index 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // The search field, result list and empty view are found by id at indices 2, 3 and 4.
        sparseIntArray.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rv_search_result, 3);
        sViewsWithIds.put(R.id.tv_empty_view, 4);
    }

    public SearchDockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // Id 28 routes to setActivity and id 26 to setKeyword; any other id returns false.
        if (28 == n) {
            this.setActivity((SearchDockActivity)object);
        } else if (26 == n) {
            this.setKeyword((String)object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is refresh-all. The toolbar is invalidated as well, so that its own views
            // refresh on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SearchDockActivity searchDockActivity) {
        this.mActivity = searchDockActivity;
    }

    @Override
    public void setKeyword(@Nullable String string) {
        this.mKeyword = string;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String string = this.mKeyword;
        // Mask 6 is keyword or refresh-all. After setKeyword the flags are 2, and 2 & 6 is 2, so
        // the title is set even when the keyword is null.
        if ((l & 6L) != 0L) {
            this.toolbar.setTitle(string);
        }
        // Runs the toolbar's pending bindings after the title is set, so the new title appears in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private SearchDockBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditText)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[4]);
        // All bits are set until invalidateAll narrows them to the refresh-all bit.
        this.mDirtyFlags = -1L;
        this.toolbar = (ToolbarBinding)bindings[1];
        // Registers the toolbar as a child binding, so rebinding this layout also covers it.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
