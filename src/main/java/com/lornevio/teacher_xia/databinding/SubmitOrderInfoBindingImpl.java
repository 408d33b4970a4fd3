/*
 * Binds the submit-order screen. It maps eight slots, including an included toolbar, a
 * RecyclerView, a bottom bar and four clickable text views. The activity variable drives four
 * reused click-listener objects, each forwarding a click to a different activity method. The text
 * variable becomes the toolbar title. Setters set dirty bits and request a rebind. executeBindings
 * snapshots and clears those bits, rebuilds listeners or the title only when their mask matches,
 * and then flushes the toolbar binding. A change reported by the toolbar binding also sets a dirty
 * bit through onFieldChange.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SubmitOrderInfoActivity;

public class SubmitOrderInfoBindingImpl extends ActivitySubmitOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;

    /**
     * The four listener objects are created on the first bind with a non-null activity and then
     * reused. A later bind only retargets them to the current activity.
     */
    private SubmitAndScanClickListener scanListener;
    private SubmitBackBillClickListener submitBackListener;
private CancelClickListener cancelListener;
private LoadingMoreClickListener loadMoreListener;

    // runtime
    // dirty flags: 0x1 toolbarBinding, 0x2 activity, 0x4 text, 0x8 full rebind
    private long mDirtyFlags = -1L;
    static {
        // Eight slots: 0 the root, 1 to 4 text views, 5 the included toolbar binding, and 6 and 7
        // the RecyclerView and bottom LinearLayout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
    }

    public SubmitOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SubmitOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single local field id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (ToolbarBinding) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // These views are stored by the superclass constructor, so their tags can only be cleared
        // after super returns.
        this.addressText.setTag(null);
        this.orderTitleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        // Registers the toolbar binding, which arrives through the superclass, as this binding's
        // child.
        setContainedBinding(this.toolbarBinding);
        this.totalPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. 8 & 0xa and 8 & 0xc are both nonzero, so listeners and
            // title are all reapplied.
            mDirtyFlags = 8;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Any other id is not observed here and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the base class the change needs a
        // rebind, and the set bit also makes hasPendingBindings return true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 reaches setActivity and 26 reaches setText. Each matches the id that setter
        // notifies.
        if (29 == variableId) {
            setActivity((SubmitOrderInfoActivity) variable);
        }
        else if (26 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SubmitOrderInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 is the activity, the bit tested by the 0xa mask when the listeners are
            // rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitOrderInfoActivity activity = this.activity;
        String text = this.text;
        // All four stay null when activity is null, so every text view's click listener is cleared
        // on that pass.
        SubmitBackBillClickListener activityAndroidViewViewOnClickListener_2 = null;
CancelClickListener activityAndroidViewViewOnClickListener_3 = null;
LoadingMoreClickListener activityAndroidViewViewOnClickListener_4 = null;
SubmitAndScanClickListener activityAndroidViewViewOnClickListener_1 = null;

        // 0xa = activity bit 0x2 plus full-rebind bit 0x8. After setActivity alone, dirtyFlags is
        // 0x2 and 0x2 & 0xa = 0x2, so all four listeners are retargeted.
        if ((dirtyFlags & 0xaL) != 0) {



                if (activity != null) {
                    // read activity::onSubmitAndScan
                    if (scanListener == null) {
                        scanListener = new SubmitAndScanClickListener();
                    }
                    activityAndroidViewViewOnClickListener_1 = scanListener.setActivity(activity);
                    // read activity::onSubmitBackBill
                    if (submitBackListener == null) {
                        submitBackListener = new SubmitBackBillClickListener();
                    }
                    activityAndroidViewViewOnClickListener_2 = submitBackListener.setActivity(activity);
                    // read activity::onCancel
                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    activityAndroidViewViewOnClickListener_3 = cancelListener.setActivity(activity);
                    // read activity::onLoadingMoreType
                    if (loadMoreListener == null) {
                        loadMoreListener = new LoadingMoreClickListener();
                    }
                    activityAndroidViewViewOnClickListener_4 = loadMoreListener.setActivity(activity);
                }
        }
        // 0xc = text bit 0x4 plus full-rebind bit 0x8, so only a text change or a full rebind
        // rewrites the title.
        if ((dirtyFlags & 0xcL) != 0) {
                toolbarBinding.setTitle(text);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Pairing: addressText calls onSubmitBackBill, orderTitleText onCancel, titleText
            // onSubmitAndScan and totalPriceText onLoadingMoreType.
            this.addressText.setOnClickListener(activityAndroidViewViewOnClickListener_2);
                    this.orderTitleText.setOnClickListener(activityAndroidViewViewOnClickListener_3);
                    this.titleText.setOnClickListener(activityAndroidViewViewOnClickListener_1);
                    this.totalPriceText.setOnClickListener(activityAndroidViewViewOnClickListener_4);
        }
        // Flushes the toolbar's own pending bindings so the new title is applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    // Listener Stub Implementations
public static class LoadingMoreClickListener implements android.view.View.OnClickListener{
    private SubmitOrderInfoActivity value;
    public LoadingMoreClickListener setActivity(SubmitOrderInfoActivity value) {
        this.value = value;
        // Returns null for a null activity, so assigning the result removes the view's listener.
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the activity's onLoadingMoreType.
        this.value.onLoadingMoreType(arg0);
    }
}
/**
 * Follows the same pattern and forwards clicks to onCancel.
 */
public static class CancelClickListener implements android.view.View.OnClickListener{
    private SubmitOrderInfoActivity value;
    public CancelClickListener setActivity(SubmitOrderInfoActivity value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onCancel(arg0);
    }
}
/**
 * Follows the same pattern and forwards clicks to onSubmitBackBill.
 */
public static class SubmitBackBillClickListener implements android.view.View.OnClickListener{
    private SubmitOrderInfoActivity value;
    public SubmitBackBillClickListener setActivity(SubmitOrderInfoActivity value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onSubmitBackBill(arg0);
    }
}
/**
 * Follows the same pattern and forwards clicks to onSubmitAndScan.
 */
public static class SubmitAndScanClickListener implements android.view.View.OnClickListener{
    private SubmitOrderInfoActivity value;
    public SubmitAndScanClickListener setActivity(SubmitOrderInfoActivity value) {
        this.value = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.value.onSubmitAndScan(arg0);
    }
}
}
