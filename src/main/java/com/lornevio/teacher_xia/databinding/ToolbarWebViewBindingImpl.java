/*
 * Binds a screen made of an included toolbar and a web view. The text string becomes the toolbar's
 * title. setText sets dirty bit 0x1, and invalidateAll sets 0x2 and also invalidates the toolbar.
 * executeBindings copies and clears the mask under the lock, sets the title when either bit is
 * set, and then runs the toolbar's pending bindings, so one pass updates both layouts.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class ToolbarWebViewBindingImpl extends ActivitySupportBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes the toolbar layout under the tag "toolbar", and its binding
        // goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // web_view is found by id and placed in slot 2, and the constructor passes it to the base
        // class as the WebView.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @android.support.annotation.Nullable
    private final ToolbarBinding mboundView0;

    public ToolbarWebViewBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 3-slot array holds the root LinearLayout at 0, the toolbar binding at 1 and the web
        // view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (ToolbarBinding) bindings[1];
        // Makes the toolbar binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar uses the same lifecycle as this layout.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 26: text
        if (26 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts too, because its title may still be waiting.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns bit 0x2, which the 0x3 mask in executeBindings includes, so a full
                // invalidation sets the title again.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 26 hear about the change at once, while requestRebind only
        // schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // 0x3 is text (0x1) plus invalidate-all (0x2). For example, after setText alone the flags
        // are 0x1 and the title is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(text);
        }
        // Runs the toolbar's pending bindings right after its title is set.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
