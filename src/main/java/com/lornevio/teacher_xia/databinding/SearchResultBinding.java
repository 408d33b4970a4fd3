/*
 * Binds a layout whose root LinearLayout holds an included toolbar, three radio buttons, four text
 * views, a content container and a pull-to-load recycler view. Two variables drive it: the title,
 * shown on the toolbar, and the activity, which becomes the click target of the seven radio and
 * text views through small listener objects kept in fields and reused across passes. setTitle sets
 * bit 1 and setActivity bit 0, each requesting a rebind. executeBindings snapshots the bits and
 * uses masks that also include bit 2 to pick which of the two jobs to redo, then always runs the
 * toolbar's own pass.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.ui.activity.SearchResultActivity;

public class SearchResultBinding extends SearchResultActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the toolbar is included inside the root at slot 0 and lands in slot 8;
        // slots 1 to 7 are tagged views, and 9 and 10 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {8}, new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.ll_content, 9);
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rv_search_result, 10);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout mRoot;
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbar;
    // listeners
    private DateListener mDateListener;
    private DockOrShipListener mSelectByDockListener;
    private NextDayListener mNextDayListener;
    private PreDayListener mPreDayListener;
    private SortByArriveDateListener mSortByArriveDateListener;
    private SortByStartDateListener mSortByStartDateListener;
    private SortByTimeConsumingListener mSortByTimeConsumingListener;
    // bit 0: activity, bit 1: title, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public SearchResultBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in index
        // order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (PullLoadMoreRecyclerView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The seven click targets were found by their layout tags, so those tags are cleared once
        // mapped, as is the root's.
        this.firstRadio.setTag(null);
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.secondRadio.setTag(null);
        this.secondText.setTag(null);
        this.thirdRadio.setTag(null);
        this.thirdText.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[8];
        // Makes the toolbar a child binding so its rebind requests pass through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 2 so the first pass both writes the title and attaches the listeners.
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
        // Id 26 carries the title and 28 the activity; any other id returns false.
        if (26 == variableId) {
            setTitle((CharSequence) variable);
        }
        else if (28 == variableId) {
            setActivity((SearchResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@android.support.annotation.Nullable CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 1 feeds only the toolbar mask 0x6, so a title change alone leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@android.support.annotation.Nullable SearchResultActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0 feeds only mask 0x5, so a new activity rewires the listeners without rewriting
            // the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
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
            // Bits are read and cleared in one locked step, so a setter called after this line
            // earns its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence title = this.title;
        com.lornevio.teacher_xia.ui.activity.SearchResultActivity activity = this.activity;
        // Each local stays null unless a non-null activity fills it, and a null passed to
        // setOnClickListener below removes that view's click handler.
        com.lornevio.teacher_xia.databinding.SearchResultBinding.SortByArriveDateListener sortByArriveDateListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.SortByStartDateListener sortByStartDateListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.SortByTimeConsumingListener sortByTimeConsumingListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.DateListener dateListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.DockOrShipListener selectByDockListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.PreDayListener preDayListenerActivityBindingAdapter = null;
        com.lornevio.teacher_xia.databinding.SearchResultBinding.NextDayListener nextDayListenerActivityBindingAdapter = null;

        // Example: flags 0x1 after setActivity give 0x1 & 0x5 = 1, so the listeners are rebuilt;
        // flags 0x2 after setTitle give 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read activity
            if (activity != null) {
                // read activity::sortByStartDate
                if (mSortByStartDateListener == null){
                    mSortByStartDateListener = new SortByStartDateListener();
                }
                // setValue repoints the one reused listener at the current activity and returns
                // it, since the activity is non-null here.
                sortByStartDateListenerActivityBindingAdapter = mSortByStartDateListener.setValue(activity);
                // read activity::selectByDockOrShip
                if (mSelectByDockListener == null){
                    mSelectByDockListener = new DockOrShipListener();
                }
                selectByDockListenerActivityBindingAdapter = mSelectByDockListener.setValue(activity);
                // read activity::sortByTimeConsuming
                if (mSortByTimeConsumingListener == null){
                    mSortByTimeConsumingListener = new SortByTimeConsumingListener();
                }
                sortByTimeConsumingListenerActivityBindingAdapter = mSortByTimeConsumingListener.setValue(activity);
                // read activity::selectDate
                if (mDateListener == null){
                    mDateListener = new DateListener();
                }
                dateListenerActivityBindingAdapter = mDateListener.setValue(activity);
                // read activity::onClickNextDay
                if (mNextDayListener == null){
                    mNextDayListener = new NextDayListener();
                }
                nextDayListenerActivityBindingAdapter = mNextDayListener.setValue(activity);
                // read activity::onClickPreDay
                if (mPreDayListener == null){
                    mPreDayListener = new PreDayListener();
                }
                preDayListenerActivityBindingAdapter = mPreDayListener.setValue(activity);
                // read activity::sortByArriveDate
                if (mSortByArriveDateListener == null){
                    mSortByArriveDateListener = new SortByArriveDateListener();
                }
                sortByArriveDateListenerActivityBindingAdapter = mSortByArriveDateListener.setValue(activity);
            }
        }
        // 0x6 is bit 1 or bit 2, so the title is written after setTitle or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // firstRadio, secondRadio and thirdRadio call sortByArriveDate, sortByStartDate and
            // sortByTimeConsuming; firstText, secondText, thirdText and fourthText call
            // selectDate, onClickNextDay, onClickPreDay and selectByDockOrShip.
            this.firstRadio.setOnClickListener(sortByArriveDateListenerActivityBindingAdapter);
            this.secondRadio.setOnClickListener(sortByStartDateListenerActivityBindingAdapter);
            this.thirdRadio.setOnClickListener(sortByTimeConsumingListenerActivityBindingAdapter);
            this.firstText.setOnClickListener(dateListenerActivityBindingAdapter);
            this.fourthText.setOnClickListener(selectByDockListenerActivityBindingAdapter);
            this.secondText.setOnClickListener(nextDayListenerActivityBindingAdapter);
            this.thirdText.setOnClickListener(preDayListenerActivityBindingAdapter);
        }
        // Runs every pass, so the toolbar applies its own queued changes even when only this
        // binding's listeners changed.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class DateListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public DateListener setValue(SearchResultActivity value) {
            mActivity = value;
            // Returning null for a null activity lets a caller attach no listener instead of one
            // that would call into a null reference.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // mActivity is whatever the last setValue stored; executeBindings only attaches this
            // listener after storing a non-null activity.
            mActivity.selectDate(arg0);
        }
    }
    public static class DockOrShipListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public DockOrShipListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks from fourthText, the view executeBindings attaches this listener to.
            mActivity.selectByDockOrShip(arg0);
        }
    }
    public static class NextDayListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public NextDayListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mActivity.onClickNextDay(arg0);
        }
    }
    public static class PreDayListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public PreDayListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to thirdText; like the others it relies on setValue having stored a
            // non-null activity first.
            mActivity.onClickPreDay(arg0);
        }
    }
    public static class SortByArriveDateListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public SortByArriveDateListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to firstRadio; secondRadio and thirdRadio get the two listener classes
            // below.
            mActivity.sortByArriveDate(arg0);
        }
    }
    public static class SortByStartDateListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public SortByStartDateListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mActivity.sortByStartDate(arg0);
        }
    }
    public static class SortByTimeConsumingListener implements android.view.View.OnClickListener{
        private SearchResultActivity mActivity;

        public SortByTimeConsumingListener setValue(SearchResultActivity value) {
            mActivity = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mActivity.sortByTimeConsuming(arg0);
        }
    }
}
