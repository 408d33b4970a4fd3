/*
 * Concrete binding for the black list search screen that pushes the bound keyword into an included
 * toolbar layout as its title. Construction maps the layout's views into a 12-slot array, hands
 * them to the abstract parent, wires the toolbar in as a contained binding and invalidates
 * everything. Each binding pass copies and clears the flags, sets the toolbar title when needed,
 * and runs the toolbar's own pending bindings.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity;

public class BlackListSearchBindingImpl extends BlackListSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 hosts the include. The toolbar layout's binding goes into slot 2, and the views
        // listed below fill slots 3 to 11; the two LinearLayouts take slots 0 and 1, for 12 slots
        // in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.type_filter_tv, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.search_et, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.history_container, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.history_label, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.history_rv, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.black_list_container, 8);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.black_rv, 10);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.black_report_iv, 11);
    }
    // included toolbar layout
    @Nullable
    private final com.lornevio.teacher_xia.databinding.ToolbarBinding mToolbar;

    // Bit set of bindings still waiting to be executed
    private long mDirtyFlags = -1L;

    public BlackListSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BlackListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 8
        // comes first. The 0 is the local field count, meaning no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.resultsLayout.setTag(null);
        // This must be assigned before invalidateAll runs at the end of the constructor, because it calls
        // mToolbar.invalidateAll().
        this.mToolbar = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(mToolbar);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar so both bindings follow one lifecycle.
        this.mToolbar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts too. This stays true while the toolbar has unexecuted
        // bindings, even if this binding's own flags are clear.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 marks a full invalidation and bit 0x1 marks the keyword. The mask 0x5 in executeBindings
        // covers both, so the first pass always sets the toolbar title.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 routes to setKeyword and id 6 to setActivity. Any other id leaves everything
        // unchanged and returns false.
        switch(variableId) {
        case 26: {
            setKeyword((String) variable);
            break;
        }
        case 6: {
            setActivity((com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity) variable);
            break;
        }
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable XYLBlackListSearchActivity activity) {
        // There is no dirty bit and no requestRebind here, so a new activity alone never triggers
        // executeBindings.
        this.activity = activity;
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            // Example: after a pass clears mDirtyFlags to 0, setKeyword("ab") sets it to 0x1. The
            // next pass sees 0x1 & 0x5 != 0 and sets the toolbar title to "ab".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A keyword set while the rest of executeBindings runs
        // sets a fresh bit and is handled on a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = this.keyword;
        // keyword changed or everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            mToolbar.setTitle(keyword);
        }
        // Runs after the title is set, so the toolbar applies it in this same pass rather than
        // waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(mToolbar);
    }
}
