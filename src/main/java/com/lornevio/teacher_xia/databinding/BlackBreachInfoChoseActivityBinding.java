/*
 * Binds a screen with four rows (a container, an arrow image and a text in each) under an included
 * toolbar, and keeps the toolbar's title in step with the text variable. The constructor maps the
 * inflated tree into a 14-slot array, passes the row views up to the parent and keeps the toolbar
 * as a child binding. setText marks a dirty bit and requests a rebind, and executeBindings then
 * copies the text into the toolbar title and runs the toolbar's own bindings. setActivity only
 * stores its value and schedules nothing. Every access to mDirtyFlags is synchronized on this
 * binding.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackBreachInfoChoseActivity;

public class BlackBreachInfoChoseActivityBinding extends BlackBreachInfoChoseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: 0 is the root, 1 is the included toolbar, and 2 to 13 are the row views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Declares that the root (slot 0) includes the toolbar layout, whose binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_1, 2);
        sViewsWithIds.put(R.id.arrow_1_iv, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.layout_2, 5);
        sViewsWithIds.put(R.id.arrow_2_iv, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.layout_3, 8);
        sViewsWithIds.put(R.id.arrow_3_iv, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.layout_4, 11);
        sViewsWithIds.put(R.id.arrow_4_iv, 12);
        sViewsWithIds.put(R.id.tv_4, 13);
    }

    /**
     * Bit 0x2 means the text changed and 0x4 means a full invalidation; the constructor's
     * invalidateAll replaces the starting -1 with 4.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final ToolbarBinding toolbar;

    @NonNull
    private final LinearLayout rootLayout;

    public BlackBreachInfoChoseActivityBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree and fills the array by the include and id tables above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    private BlackBreachInfoChoseActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(component, view, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[13]

        );
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags the view with this binding so that
        // bind() can find it later.
        this.rootLayout.setTag(null);

        setRootTag(view);

        // Because flag 4 lies inside the 0x6 mask, the first executeBindings writes the title even
        // while text is still null.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it needs the same lifecycle owner passed on
        // explicitly.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is activity and id 26 is text; any other id returns false so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setActivity((XYLBlackBreachInfoChoseActivity) variable);
        } else if (26 == variableId) {
            setText((String) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the toolbar still has unapplied changes.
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are replaced by the single
                // full-invalidation bit.
                mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable XYLBlackBreachInfoChoseActivity activity) {
        // No dirty bit and no notify, so changing only the activity never triggers a rebind, and
        // executeBindings never reads it.
        this.activity = activity;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
                mDirtyFlags |= 2L;
        }
        // 26 is the same id that setVariable routes to setText.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setText arriving during the binding sets its
            // bit afresh and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // 0x6 covers a text change (2) and a full invalidation (4); after only setActivity the
        // flags are 0 and the title is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setTitle(text);
        }
        // Runs on every pass, so changes pending inside the toolbar are applied even when the
        // title was not touched.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
