/*
 * Concrete binding for activity_search_driver_info that pushes its text variable into an included
 * toolbar binding. The constructor maps the root, the included toolbar and four id-bearing views
 * into a six-slot array and registers the toolbar as a contained binding. setText sets a dirty bit
 * and requests a rebind; executeBindings copies the text to toolbar.setTitle and then runs the
 * toolbar's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the toolbar, so parent and child stay in step.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class SearchDriverInfoBindingImpl extends SearchDriverInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included toolbar, 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that inside slot 0 an include tagged toolbar lives in slot 1 and is inflated
        // from R.layout.toolbar, so mapBindings creates a ToolbarBinding there.
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_condition, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_trumpet, 4);
        // The fl_result id maps to slot 5, which the constructor casts to ScrollView for svResult.
        sViewsWithIds.put(R.id.fl_result, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.lornevio.teacher_xia.databinding.ToolbarBinding toolbar;

    public SearchDriverInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchDriverInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ScrollView comes from slot 5 and the TextView from slot 4, following the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.toolbar = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[1];
        // Registering the toolbar as contained makes it share this binding's rebind scheduling and
        // lifecycle.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, so callers polling this binding do not
        // miss a toolbar update.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar here makes the first pass rebuild both the parent and the
        // included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is known; other ids return false so the caller knows the variable is
        // not used here.
        if (26 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id setVariable matches, then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The included toolbar would not observe lifecycle-aware data unless the owner is passed on as
     * well.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setText arriving later in the pass
        // sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // Either the text bit 0x1 or the invalidate bit 0x2 triggers the update; after setText
        // alone the flags are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null text is passed through unchanged to the toolbar's title variable.
            this.toolbar.setTitle(text);
        }
        // Runs the toolbar's bindings on every pass, even when no flag here was set, so its own
        // changes are applied in the same frame.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
