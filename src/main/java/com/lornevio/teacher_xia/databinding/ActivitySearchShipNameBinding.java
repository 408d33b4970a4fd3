/*
 * Binds the ship name search screen, which has an included toolbar plus a search field, a result
 * list and two text views found by id. A title text is pushed into the toolbar. Setting the text
 * marks bit 0x2 and schedules a rebind. executeBindings clears the dirty bits, passes the text to
 * the toolbar when bit 0x2 or the invalidateAll bit 0x4 is set, and then runs the toolbar's own
 * bindings. The activity variable is stored, but no binding reads it.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.ui.activity.SearchShipNameActivity;

public class ActivitySearchShipNameBinding extends com.lornevio.teacher_xia.databinding.SearchShipNameBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, 1 is the toolbar binding, and 2 to 5 are the views
        // listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 5 reach the superclass constructor in the order edit text, result list,
        // index 5 (the empty view), then index 4 (the history view), so id and index must stay
        // paired as written.
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et_search, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rv_search_result, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_empty_view, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_history_search, 4);
    }
    // views
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbar;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;

    public ActivitySearchShipNameBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 6 must match the slot count used for sIncludes, since bindings[5] is the highest
        // index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchShipNameBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Index 1 holds the toolbar binding. Registering it as a child routes its rebind requests
        // through this binding.
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find the root layout during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, which is inside the 0x6 mask, so the first
        // pass applies the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. It falls inside the 0x6 mask, so a full invalidate still
                // reapplies the title.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps separate dirty bits and needs its own invalidate.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or the included toolbar still has updates.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 28 selects the activity and 26 the text. Any other id returns false.
            if (28 == variableId) {
                setActivity((SearchShipNameActivity) variable);
            }
            else if (26 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable SearchShipNameActivity Activity) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, because
        // executeBindings never reads it, so bit 0x1 is never raised here.
        this.mActivity = Activity;
    }
    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // For example, setText("A") sets 0x2. Since 0x2 & 0x6 is non-zero, the next pass calls
            // toolbar.setTitle("A").
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar shares the lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock means a setText during this pass
            // schedules a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        String text = mText;

        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setTitle(text);
        }
        // Runs the toolbar's pending work, including the title just passed in, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): text
        flag 2 (0x4L): invalidateAll
        flag mapping end*/
}
