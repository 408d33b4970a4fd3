/*
 * Maps an inflated layout into fields: a root LinearLayout, an included toolbar binding and a
 * verification code input. It then pushes the inputCode variable into the toolbar title. Setters
 * record each change as a bit in mDirtyFlags under a lock and request a rebind. executeBindings
 * later copies and clears those bits and uses them to decide whether to touch the title. The
 * toolbar keeps its own state, so invalidation, the lifecycle owner and pending checks are passed
 * on to it, and its bindings run at the end of each pass here.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.InputCodeNumberActivity;

/**
 * Binding for activity_input_code_number: inputCode is shown as the title of the included toolbar.
 */
public class InputCodeNumberBindingImpl extends InputCodeNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: root 0, toolbar include 1 (directly under the root), code input 2 (by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_code_input, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ToolbarBinding toolbar;

    public InputCodeNumberBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 3-element array indexed by the slot
        // numbers from the static block, which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputCodeNumberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalimao.corelibrary.VerificationCodeInput) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must be assigned before invalidateAll at the end of the constructor, because that method
        // calls toolbar.invalidateAll() and the field would still be null.
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, replacing the all-ones initial value; 0x4 alone
                // is enough because the 0x5 mask in executeBindings includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (26 == variableId) {
            setInputCode((String) variable);
        }
        else if (28 == variableId) {
            setActivity((InputCodeNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputCode(@Nullable String InputCode) {
        this.inputCode = InputCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable InputCodeNumberActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Example: setActivity alone leaves 0x2, and 0x2 & 0x5 is 0, so the next pass skips
            // the title and only runs the toolbar's own bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter racing this pass sets its bit after the clear, so the change is kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputCode = this.inputCode;

        // 0x5 = inputCode (0x1) | full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // A null inputCode is passed on unchanged. Example: setInputCode("1234") sets 0x1, and
            // 0x1 & 0x5 = 0x1, so the title becomes "1234".
            this.toolbar.setTitle(inputCode);
        }
        // Runs on every pass so the title set just above reaches the toolbar's views now.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputCode
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
