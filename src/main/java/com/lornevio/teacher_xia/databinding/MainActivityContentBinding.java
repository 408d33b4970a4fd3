/*
 * Binds the main activity layout and routes taps on its three buttons to page-switch methods of
 * the bound activity. The constructor maps five slots (root, three tagged buttons, and the pager
 * by id) and requests a full bind. setActivity sets dirty bit 1, notifies id 29 and requests a
 * rebind; executeBindings takes and clears the flags under a lock, lazily creates the three cached
 * listeners, points them at the activity and installs them. With a null activity every listener
 * installed is null, which removes the click handlers. Dirty flags are shared between threads only
 * under synchronized blocks.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.widgets.XViewPager;

public class MainActivityContentBinding extends MainActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by resource id (slot 4); slots 1 to 3 are views the layout marks
        // with binding tags.
        sViewsWithIds.put(R.id.home_container, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Listener instances are kept across rebinds and reused rather than recreated on each activity
     * change.
     */
    private MainPageClickListener mainPageListener;
    private MyPageClickListener myPageListener;
    private ScanPageClickListener scanPageListener;
    /**
     * Bit 0x1 means the activity changed and 0x2 means a full invalidation.
     */
    private long mDirtyFlags = -1L;


    public MainActivityContentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 5 is the slot count: root plus indexes 1 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (XViewPager) bindings[4]
            , (RadioButton) bindings[1]
            , (Button) bindings[2]
            , (RadioButton) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags on the three buttons are cleared once they have been mapped.
        this.firstRadio.setTag(null);
        this.secondButton.setTag(null);
        this.thirdRadio.setTag(null);

        setRootTag(root);
        // Schedules the first pass so listeners are installed as soon as an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 lies inside the 0x3 mask, so the next pass reinstalls all three listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the activity's variable id; any other id is rejected with false.
        if (29 == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MainActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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
        MainActivity activity = this.activity;
        MyPageClickListener androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener = null;
        MainPageClickListener androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener = null;
        ScanPageClickListener androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches an activity change or a full invalidation; for example invalidateAll
        // with no activity leaves all three listeners null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activity != null) {
                // read androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener
                androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener = (myPageListener == null) ? (myPageListener = new MyPageClickListener()) : myPageListener;
                // Inside this branch activity is non-null, so setActivity returns the listener
                // itself.
                androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener = androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener.setActivity(activity);
                // read androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener
                androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener = (mainPageListener == null) ? (mainPageListener = new MainPageClickListener()) : mainPageListener;
                androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener = androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener.setActivity(activity);
                // read androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener
                androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener = (scanPageListener == null) ? (scanPageListener = new ScanPageClickListener()) : scanPageListener;
                androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener = androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener.setActivity(activity);
            }
        }
        // Runs even when activity is null, so stale listeners are replaced by null.
        if ((dirtyFlags & 0x3L) != 0) {
            // First radio opens the main page, the middle button the scan page, and the third
            // radio the my page.
            this.firstRadio.setOnClickListener(androidDatabindingViewDataBindingMainActivityMainPageAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(androidDatabindingViewDataBindingMainActivityScanPageAndroidViewViewOnClickListener);
            this.thirdRadio.setOnClickListener(androidDatabindingViewDataBindingMainActivityMyPageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stubs
    public static class MainPageClickListener implements android.view.View.OnClickListener{
        private MainActivity activity;

        /**
         * Returns null for a null activity so the caller installs no listener, instead of one
         * whose onClick would throw on a null activity.
         */
        public MainPageClickListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to the activity's page switch.
            this.activity.changeToMainPage(arg0);
        }
    }
    public static class MyPageClickListener implements android.view.View.OnClickListener{
        private MainActivity activity;

        public MyPageClickListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the main-page listener, targeting changeToMyPage.
            this.activity.changeToMyPage(arg0);
        }
    }
    public static class ScanPageClickListener implements android.view.View.OnClickListener{
        private MainActivity activity;

        public ScanPageClickListener setActivity(MainActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, targeting changeToScanPage for the middle button.
            this.activity.changeToScanPage(arg0);
        }
    }
}
