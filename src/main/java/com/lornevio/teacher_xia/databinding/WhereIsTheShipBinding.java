/*
 * Binds the ship-on-map screen. It places a map view, several info text views and a clickable icon
 * into the parent binding, hosts an included toolbar, shows two fields of a ShipLocation as text,
 * sets the toolbar title and sends clicks on two views to the activity. Each of the three setters
 * sets its own dirty bit and requests a rebind. executeBindings takes a snapshot of the bits,
 * clears them and uses the masks 0x9, 0xa and 0xc to choose what to refresh: the location text,
 * the click listeners or the title. Each of those masks includes the all-invalidated bit 0x8, and
 * the toolbar is flushed at the end.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.ShipLocation;

public class WhereIsTheShipBinding extends ActivityShipInMapBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Tagged view at index 2; its clicks call the activity's search.
     */
    @android.support.annotation.NonNull
    private final ImageView shipIcon;
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbarBinding;
    /**
     * Both listener fields are lazily created and reused; init repoints them at the current
     * activity.
     */
    private com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.InputShipNameClickListener inputShipNameListener;
    private com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.SearchClickListener searchListener;

    static {
        // Thirteen slots: the toolbar include at 5, id-mapped views 6 to 12 and tagged views 0 to
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.ll_ship_location, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_dest, 10);
        sViewsWithIds.put(R.id.tv_speed, 11);
        sViewsWithIds.put(R.id.tv_arrive_time, 12);
    }

    public WhereIsTheShipBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills all 13 slots in one pass over the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WhereIsTheShipBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.amap.api.maps.MapView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // llTop, tvDestination, tvPort and tvSpeed are parent fields filled by the super call;
        // their tags are cleared because they are bound views.
        this.llTop.setTag(null);
        this.toolbarBinding = (com.lornevio.teacher_xia.databinding.ToolbarBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.shipIcon = (android.widget.ImageView) bindings[2];
        this.shipIcon.setTag(null);
        this.tvDestination.setTag(null);
        this.tvPort.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks, so invalidation refreshes text, listeners and
                // title together.
                mDirtyFlags = 0x8L;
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
        // 25 sets the location, 28 the activity and 26 the title; other ids return false.
        if (25 == variableId) {
            setLocation((com.lornevio.teacher_xia.bean.ShipLocation) variable);
        }
        else if (28 == variableId) {
            setActivity((com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity) variable);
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
    public void setLocation(@android.support.annotation.Nullable ShipLocation Location) {
        this.location = Location;
        synchronized(this) {
            // 0x1 is the location bit, matched by the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x4 is the title bit, matched by the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x2 is the activity bit, matched by the 0xa mask.
            mDirtyFlags |= 0x2L;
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
        ShipLocation location = this.location;
        com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity activity = this.activity;
        java.lang.String shipEnName = null;
        java.lang.String title = this.title;
        java.lang.String recordDate = null;
        com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.SearchClickListener activitySearchAndroidViewViewOnClickListener = null;
        com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.InputShipNameClickListener activityInputShipNameAndroidViewViewOnClickListener = null;

        // With a null location both strings stay null, and the two text views are set to null text
        // below.
        if ((dirtyFlags & 0x9L) != 0) {

                if (location != null) {
                    // read location.shipEnName
                    shipEnName = location.getShipEnName();
                    // read location.recordDate
                    recordDate = location.getRecordDate();
                }
        }
        // Example: setActivity alone sets 0x2; 0x2 & 0xa is nonzero, so both listeners are
        // rebuilt, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the text and title are left as they
        // were.
        if ((dirtyFlags & 0xaL) != 0) {

                if (activity != null) {
                    // read activity::search
                    activitySearchAndroidViewViewOnClickListener = ((searchListener == null) ? (searchListener = new SearchClickListener()) : searchListener).init(activity);
                    // read activity::inputShipName
                    activityInputShipNameAndroidViewViewOnClickListener = ((inputShipNameListener == null) ? (inputShipNameListener = new InputShipNameClickListener()) : inputShipNameListener).init(activity);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The title may be null if setTitle was never called or was given null.
            this.toolbarBinding.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // shipIcon calls search and tvSpeed calls inputShipName; a null activity removes both
            // listeners.
            this.shipIcon.setOnClickListener(activitySearchAndroidViewViewOnClickListener);
            this.tvSpeed.setOnClickListener(activityInputShipNameAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // tvPort shows recordDate and tvDestination shows shipEnName, both read from the same
            // location snapshot.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPort, recordDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, shipEnName);
        }
        // run the pending bindings of the included toolbar
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    public static class InputShipNameClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity value;
        /**
         * Returns null for a null activity so the view gets no listener.
         */
        public com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.InputShipNameClickListener init(com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity from the last init.
            this.value.inputShipName(arg0); 
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity value;
        public com.lornevio.teacher_xia.databinding.WhereIsTheShipBinding.SearchClickListener init(com.lornevio.teacher_xia.ui.activity.WhereIsTheShipActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's search; same reuse and null rules as the
            // other listener.
            this.value.search(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
