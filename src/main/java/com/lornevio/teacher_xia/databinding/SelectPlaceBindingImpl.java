/*
 * Binds the place selection layout. The constructor maps seven slots, passes four of them to the
 * base class and keeps the root, a search text view and an included toolbar binding. setActivity
 * and setTitle set dirty bits 0x1 and 0x2 and request a rebind; invalidateAll sets 0x4 and
 * invalidates the toolbar. executeBindings takes and clears the bits under the lock. It rebuilds
 * the search click listener when the activity bit or the invalidate bit is set, and copies the
 * title into the toolbar when the title bit or the invalidate bit is set. It then runs the
 * toolbar's own bindings.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class SelectPlaceBindingImpl extends ActivitySelectPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the search text located by its tag, 2 is the included
        // toolbar, and 3 to 6 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
        sViewsWithIds.put(R.id.tv_loading, 5);
        sViewsWithIds.put(R.id.rv_letter_navi, 6);
    }

    @Nullable
    private final ToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout llContent;
    @NonNull
    private final android.widget.TextView searchText;
    /**
     * Created on the first pass that has a non-null activity, then reused; each pass only swaps in
     * the current activity.
     */
    private SearchClickListener clickListener;
    // dirty flags: 0x1 activity, 0x2 title, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SelectPlaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelectPlaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 3, 4, 6 and 5, so letterNavi and loadingText are not in
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.toolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        // Slot 0 is the root layout; the base class's content field is a different view,
        // R.id.ll_content in slot 3.
        this.llContent = (android.widget.LinearLayout) bindings[0];
        this.llContent.setTag(null);
        // The search text has no id, so it is kept here privately and reached only through this
        // binding.
        this.searchText = (android.widget.TextView) bindings[1];
        this.searchText.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass sets both the title and the click listener.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 goes to setActivity and id 26 goes to setTitle; any other id returns
        // false.
        if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity) variable);
        }
        else if (26 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending work here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both the 0x5 and 0x6 masks, so a full invalidation redoes the
            // listener and the title.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The title bit is checked only by the 0x6 mask, so it never touches the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit is checked only by the 0x5 mask, so it never resets the toolbar
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs after this point sets its bit
            // again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity activity = this.mActivity;
        java.lang.String title = this.mTitle;
        // Stays null unless the activity bit or the invalidate bit is set and an activity is
        // present.
        com.lornevio.teacher_xia.databinding.SelectPlaceBindingImpl.SearchClickListener activitySearchAndroidViewViewOnClickListener = null;
        // Example: after setActivity only, the flags are 0x1. 0x1 & 0x5 = 1, so the listener is
        // rebuilt, and 0x1 & 0x6 = 0, so the toolbar title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity the listener stays null, and the setOnClickListener call
                // below removes any earlier click handler.
                if (activity != null) {
                    // read activity::search
                    if (clickListener == null) {
                        clickListener = new SearchClickListener();
                    }
                    // Returns the same listener instance, now pointing at this activity.
                    activitySearchAndroidViewViewOnClickListener = clickListener.withActivity(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setTitle(title);
        }
        // Uses the same 0x5 mask as the listener build, so the search text's handler follows the
        // activity that was last bound.
        if ((dirtyFlags & 0x5L) != 0) {
            this.searchText.setOnClickListener(activitySearchAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Click listener that forwards each click, with the clicked view, to the held activity's
     * search method.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity activity;
        @Override
        public void onClick(android.view.View view) { 
             this.activity.search(view);
        }


        /**
         * Stores the activity and returns this listener, or null when the activity is null, so the
         * result can go straight to setOnClickListener.
         */
        public SearchClickListener withActivity(com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }
    }
}
