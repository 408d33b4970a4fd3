/*
 * Binds the purchase record screen. It places a list, two text views and a date icon into the
 * parent binding, hosts an included toolbar, sets the toolbar title from a keyword and sends the
 * icon's clicks to the activity's selectDate. Each of the two setters sets its own dirty bit and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them and refreshes the
 * title, the click listener or both, depending on which bits are set, then runs the toolbar's
 * pending bindings.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;

public class PurchaseRecordBinding extends ActivityPurchaseRecordBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    private final ImageView dateButton;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Toolbar binding at index 2; invalidation, pending checks, the lifecycle owner and the final
     * flush are forwarded to it.
     */
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbarBinding;
    /**
     * Lazily created, then reused; init repoints it at the current activity.
     */
    private com.lornevio.teacher_xia.databinding.PurchaseRecordBinding.DateClickListener activityClickListener;

    static {
        // Six slots: root 0, date icon 1, toolbar include 2 and id-mapped views 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_use_date, 3);
        sViewsWithIds.put(R.id.tv_used_money, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
    }

    public PurchaseRecordBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the parent constructor, which takes the slot 5 list first.
        super(bindingComponent, root, 0
            , (com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.toolbarBinding = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagged view at index 1; it receives the selectDate listener.
        this.dateButton = (android.widget.ImageView) bindings[1];
        this.dateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in both masks of executeBindings, 0x5 for the listener and 0x6 for the
                // title, so invalidation refreshes both.
                mDirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 28 sets the activity and 26 the keyword; unknown ids return false.
        if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity) variable);
        }
        else if (26 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(@android.support.annotation.Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            // 0x2 is the keyword bit and is matched only by the 0x6 title mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x1 is the activity bit and is matched only by the 0x5 listener mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity activity = this.activity;
        java.lang.String keyword = this.keyword;
        com.lornevio.teacher_xia.databinding.PurchaseRecordBinding.DateClickListener selectDateListener = null;

        // Example: setKeyword alone leaves 0x2; 0x2 & 0x5 is zero, so the listener is untouched,
        // while 0x2 & 0x6 refreshes the title.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity the local stays null, and the icon's click listener is
                // cleared below.
                if (activity != null) {
                    // read activity::selectDate
                    selectDateListener = ((activityClickListener == null) ? (activityClickListener = new DateClickListener()) : activityClickListener).init(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setTitle(keyword);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.dateButton.setOnClickListener(selectDateListener);
        }
        // run the pending bindings of the included toolbar
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    public static class DateClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity value;
        /**
         * Repoints this shared instance and returns null for a null activity, so the icon gets no
         * listener.
         */
        public com.lornevio.teacher_xia.databinding.PurchaseRecordBinding.DateClickListener init(com.lornevio.teacher_xia.ui.activity.PurchaseRecordActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity bound at the last init.
            this.value.selectDate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
