/*
 * Connects a layout rooted in a LinearLayout to a comment string, which it shows as the title of
 * an included toolbar binding. The constructor maps the root, the toolbar and four views found by
 * id into one array. Setters mark bits in mDirtyFlags under the object's lock and ask for a
 * rebind; executeBindings then snapshots and clears those bits and writes only what they call for.
 * Lifecycle owner, invalidation and the pending check are each forwarded to or combined with the
 * toolbar binding, so the two stay in step.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackCommentActivity;

public class CommentBinding extends BlackCommentActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: the toolbar layout fills slot 1 and is included inside the view
        // at slot 0, the root; slots 2 to 5 below are plain views looked up by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.comment_et, 2);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.et_count_tv, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.anony_cb, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.send_btn, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mRoot;
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbar;
    // bit 0: comment, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public CommentBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mRoot.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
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
                // Assigned, not ORed: bit 2 alone is enough, because every mask tested in
                // executeBindings includes it.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setComment((String) variable);
        }
        else if (3 == variableId) {
            setActivity((XYLBlackCommentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@android.support.annotation.Nullable String Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable XYLBlackCommentActivity Activity) {
        // Only stores the activity: no bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.activity = Activity;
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
            // Taking and clearing the bits in one locked step means a setter that runs after this
            // point sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String comment = this.comment;

        // Mask 0x5 is bit 0 or bit 2. After setComment the flags are 0x1 and 0x1 & 0x5 = 1, so the
        // title is pushed; when no bit is set, 0 & 0x5 = 0 skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            toolbar.setTitle(comment);
        }
        // Runs every time, so the toolbar applies changes it queued itself even when no bit here
        // was set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
