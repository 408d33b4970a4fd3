/*
 * Fills the view fields declared by ActivityCarInMapBinding from a map screen layout and drives
 * two variables. activity supplies the click handler for searchButton, and plateNumber becomes the
 * title of the included toolbar, which has a nested ToolbarBinding of its own. Each setter sets a
 * bit in mDirtyFlags (0x1 activity, 0x2 plateNumber, 0x4 full refresh) and requests a rebind.
 * executeBindings reads and clears the bits under the lock and updates only the parts whose bits
 * are set. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the nested toolbar binding, so it stays in step with this one.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WhereIsTheCarBindingImpl extends ActivityCarInMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The included toolbar sits inside the view in slot 0 and its binding fills slot 2. The
        // size 10 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.map_view, 3);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.ll_search, 4);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.tv_car_num, 5);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.iv_refresh, 6);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.fl_keyboard, 7);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.keyboard_view, 8);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.keyboard_view_abc, 9);
    }
    // views
    @Nullable
    private final com.lornevio.teacher_xia.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.ImageView searchButton;
    // listeners
    private SearchClickListener mSearchClickListener;

    public WhereIsTheCarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WhereIsTheCarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are not passed up. Slot 1 is the search button, found by its binding tag,
        // and slot 2 is the nested toolbar binding; both are kept as fields below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.EditText) bindings[5]
            );
        this.searchLayout.setTag(null);
        this.toolbarBinding = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained in this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        this.searchButton = (android.widget.ImageView) bindings[1];
        this.searchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 only. executeBindings tests 0x5 and 0x6, and both include 0x4, so a
                // full refresh rebuilds the listener and the title.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 26 select activity and plateNumber. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity) variable);
        }
        else if (26 == variableId) {
            setPlateNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlateNumber(@Nullable java.lang.String PlateNumber) {
        this.plateNumber = PlateNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity activity = this.activity;
        java.lang.String plateNumber = this.plateNumber;
        WhereIsTheCarBindingImpl.SearchClickListener activitySearchListener = null;

        // Recomputes the listener when activity changed or everything was invalidated. After both
        // setters the flags are 0x3: 0x3 & 0x5 = 0x1, so this block runs, and 0x3 & 0x6 = 0x2, so
        // the title is set as well.
        if ((dirtyFlags & 0x5L) != 0) {



                // One SearchClickListener is created lazily and reused, with withActivity only
                // retargeting it. With a null activity the local stays null.
                if (activity != null) {
                    // read activity::search
                    activitySearchListener = (((mSearchClickListener == null) ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).withActivity(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setTitle(plateNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener replaces any previous one, so clearing activity also drops the old
            // click handler.
            this.searchButton.setOnClickListener(activitySearchListener);
        }
        // Runs the toolbar's pending bindings now, so the title set above reaches its view in this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity value;
        /**
         * Returns itself for a non-null activity and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        public SearchClickListener withActivity(com.lornevio.teacher_xia.ui.activity.WhereIsTheCarActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's search method.
            this.value.search(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): plateNumber
        flag 2 (0x4L): null
    flag mapping end*/
}
