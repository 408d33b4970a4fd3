/*
 * Binds the egg screen. It maps the inflated views, nests a toolbar binding for the included
 * toolbar layout, and pushes the text variable into that toolbar's title. Setters store a value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, applies only what they cover, and then flushes the toolbar binding.
 * Pending-state, invalidation and lifecycle-owner calls are forwarded to the nested toolbar
 * binding so the two stay in step.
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
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.EggActivity;

public class EggActivityBindingImpl extends ActivityEggBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    // runtime
    // dirty flags: 0x2 text, 0x4 full rebind
    private long mDirtyFlags = -1L;
    static {
        // Three binding slots: slot 0 is the root, slot 1 receives the included toolbar's binding,
        // and slot 2 the RecyclerView found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public EggActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EggActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so the base class treats it as
        // part of this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, means work is
            // outstanding. Otherwise the nested toolbar decides.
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
            // Assigns instead of ORing because 4, the full-rebind bit, already covers every field.
            // 4 & 0x6 is nonzero, so the toolbar title is reapplied.
            mDirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by generated variable id. 26 reaches setText, which notifies with the same 26. An
        // unknown id returns false, so the caller knows nothing was set.
        if (28 == variableId) {
            setActivity((EggActivity) variable);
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
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable EggActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter running at the same
            // time then sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;


        // 0x6 combines the text bit 0x2 and the full-rebind bit 0x4. After setText alone,
        // dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so the title is updated.
        if ((dirtyFlags & 0x6L) != 0) {
                toolbarBinding.setTitle(text);
        }
        // Runs the toolbar's own pending bindings now, so the title set above takes effect in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
