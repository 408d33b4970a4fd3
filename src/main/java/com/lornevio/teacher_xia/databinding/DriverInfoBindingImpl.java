/*
 * Shows the certificate number and the start and end dates of a SearchDriverInfo in three text
 * views. setInfo stores the object, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings runs later: it copies and clears the flags under the object
 * lock, then writes the three strings into the views. Every write and read of mDirtyFlags is
 * inside synchronized(this), so setters on any thread and the rebind pass see the same mask.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lornevio.teacher_xia.R;

public class DriverInfoBindingImpl extends ViewSearchTypePersonalBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_driver_name is found by id, and it goes to slot 4. Slots 1 to 3 hold views found
        // by their binding tags.
        sViewsWithIds.put(R.id.tv_driver_name, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    public DriverInfoBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a 5-slot array: the root at 0, the tagged text views at 1 to 3, and
        // tv_driver_name at 4. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DriverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Nothing is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed to find these views during mapBindings, so they are
        // cleared now.
        this.mRoot.setTag(null);
        this.permitNumberView.setTag(null);
        this.periodEndView.setTag(null);
        this.periodStartView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three views even if info was never
        // set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 11: info
        if (11 == variableId) {
            setInfo((com.lornevio.teacher_xia.bean.SearchDriverInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. 0x2 is the rebind-everything bit, and the
                // 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@android.support.annotation.Nullable com.lornevio.teacher_xia.bean.SearchDriverInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 11 are notified at once, while requestRebind only schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoPeriodEndDate = null;
        com.lornevio.teacher_xia.bean.SearchDriverInfo info = this.info;
        java.lang.String infoQualificationCertificateNumber = null;
        java.lang.String infoPeriodStartDate = null;

        // 0x3 combines the info bit (0x1) and the invalidate-all bit (0x2). For example, after
        // setInfo alone the flags are 0x1, 0x1 & 0x3 = 1, and the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // If info is null, all three strings stay null and the views get null text.
                if (info != null) {
                    // read info.periodEndDate
                    infoPeriodEndDate = info.getPeriodEndDate();
                    // read info.qualificationCertificateNumber
                    infoQualificationCertificateNumber = info.getQualificationCertificateNumber();
                    // read info.periodStartDate
                    infoPeriodStartDate = info.getPeriodStartDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.permitNumberView, infoQualificationCertificateNumber);
            TextViewBindingAdapter.setText(this.periodEndView, infoPeriodEndDate);
            TextViewBindingAdapter.setText(this.periodStartView, infoPeriodStartDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
