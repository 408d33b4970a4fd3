/*
 * Binds the order manager screen, which has an included toolbar binding, a root layout, a
 * container that is shown or hidden, and a clickable text view. Three inputs drive them: an
 * activity, a title text and a flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits under the object lock,
 * updates only the views whose mask overlaps them, and then runs the toolbar's own pending
 * bindings. invalidateAll sets a bit that every mask contains, so it forces a full pass.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.ui.activity.OrderManagerActivity;

public class ActivityOrderManagerBinding extends com.lornevio.teacher_xia.databinding.OrderManagerBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar layout, whose binding lands at index 3. The 5
        // here is the same array size that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.lornevio.teacher_xia.R.layout.toolbar});
        // This view is found by id rather than by a binding tag. The recycler view goes to index 4
        // and is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornevio.teacher_xia.R.id.rv_order_manager, 4);
    }
    // views
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbar;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final TextView mboundView2;
    // variables
    private ActivityScanClickListener mActivityClickListener;

    public ActivityOrderManagerBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings walks root once and fills a 5-slot array: indexes 0 to 2 are bound views, 3
        // is the toolbar binding and 4 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullLoadMoreRecyclerView) bindings[4]
            );
        this.toolbar = (ToolbarBinding) bindings[3];
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is run
        // through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // The field starts at all ones, but this call replaces it with just the invalidateAll bit,
        // which every mask includes, so the first pass still applies all three inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidateAll bit. Plain assignment is enough because 0x8 lies inside
                // every mask that executeBindings tests (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty bits and must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when any of this binding's bits is set or when the included
            // toolbar still has updates to run.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged. An unlisted id
            // returns false, telling the caller this layout has no such variable.
            if (29 == variableId) {
                // The casts throw ClassCastException when the value's type does not match the
                // variable.
                setActivity((OrderManagerActivity) variable);
            }
            else if (26 == variableId) {
                setText((String) variable);
            }
            else if (22 == variableId) {
                setFlag((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable OrderManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 re-reads the activity and rebuilds the scan click listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFlag(@android.support.annotation.Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderManagerActivity Activity = mActivity;
        String text = mText;
        View.OnClickListener activityClickListener = null;
        Boolean flag = mFlag;
        int flagVisibility = 0;

        // Runs when the activity changed or on a full invalidate. One cached stub is reused across
        // passes. With a null activity the listener stays null, and the handler on mboundView2 is
        // removed below.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Activity != null) {
                    // read Activity::onClickScanBtn
                    activityClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new ActivityScanClickListener()) : mActivityClickListener).setValue(Activity));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(flag)
                boolean flagValue = safeUnbox(flag);
            if((dirtyFlags & 0xcL) != 0) {
                if(flagValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read flag ? View.VISIBLE : View.GONE
                flagVisibility = flagValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The title goes to the included toolbar binding rather than to a view held here.
            this.toolbar.setTitle(text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setOnClickListener(activityClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(flagVisibility);
        }
        // Runs the toolbar's pending updates in this same pass, including the title just set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class ActivityScanClickListener implements View.OnClickListener{
        /**
         * The activity that receives clicks. setValue re-points it on each pass where bit 0x1 or
         * 0x8 is set.
         */
        private OrderManagerActivity value;
        /**
         * Returns null for a null activity, so the view ends up without a listener. Otherwise it
         * returns the same stub, now pointing at the new activity.
         */
        public ActivityScanClickListener setValue(OrderManagerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the activity's onClickScanBtn.
            this.value.onClickScanBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity
        flag 1 (0x2L): text
        flag 2 (0x4L): flag
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): flag is false
        flag 5 (0x20L): flag is true
        flag mapping end*/
}
