/*
 * Fills seven text views from a SearchDriverInfo. Four of the views are superclass fields and
 * three are held here. setDriverInfo stores the object, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, reads every getter once when the mask matches,
 * and writes the values through TextViewBindingAdapter. There are no included layouts and no
 * nested bindings, so pending state depends on mDirtyFlags alone.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.bean.SearchDriverInfo;

public class ViewSearchTypePersonalBindingImpl extends ViewSearchTypeOrgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView businessScopeView;
    @NonNull
    private final TextView organizationCodeView;
    @NonNull
    private final TextView certificationUnitView;

    // runtime
    // dirty flags: 0x1 driverInfo, 0x2 full rebind
    private long mDirtyFlags = -1L;
    static {
        // Both are null: there are no includes and no id-based lookups, so mapBindings fills the
        // slots from the binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewSearchTypePersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 to 4 passed to the superclass, and 5 to 7 kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewSearchTypePersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.businessScopeView = (TextView) bindings[5];
        this.businessScopeView.setTag(null);
        this.certificationUnitView = (TextView) bindings[7];
        this.certificationUnitView.setTag(null);
        // These superclass fields are set by the super call, so they can only be untagged after
        // it.
        this.orgCodeText.setTag(null);
        this.orgNameText.setTag(null);
        this.orgTypeText.setTag(null);
        this.organizationCodeView = (TextView) bindings[6];
        this.organizationCodeView.setTag(null);
        this.orgExtraText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // With no child bindings, only this binding's own flags count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. 2 & 0x3 is nonzero, so every text view is rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setDriverInfo notifies. Any other id
        // returns false.
        if (11 == variableId) {
            setDriverInfo((SearchDriverInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverInfo(@Nullable SearchDriverInfo DriverInfo) {
        this.driverInfo = DriverInfo;
        synchronized(this) {
            // Bit 0x1 marks the info object, so the next pass rereads all seven getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null driverInfo clears every view instead of leaving
        // old text in place.
        String driverInfoBusinessScope = null;
        String driverInfoPermitNumber = null;
        SearchDriverInfo driverInfo = this.driverInfo;
        String driverInfoPeriodEndDate = null;
        String driverInfoPeriodStartDate = null;
        String driverInfoCertificationUnit = null;
        String driverInfoEnterpriseName = null;
        String driverInfoOrganizationCode = null;

        // 0x3 = info bit 0x1 plus full-rebind bit 0x2. After setDriverInfo alone, 0x1 & 0x3 = 0x1,
        // so all seven getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (driverInfo != null) {
                    // read driverInfo.businessScope
                    driverInfoBusinessScope = driverInfo.getBusinessScope();
                    // read driverInfo.permitNumber
                    driverInfoPermitNumber = driverInfo.getPermitNumber();
                    // read driverInfo.periodEndDate
                    driverInfoPeriodEndDate = driverInfo.getPeriodEndDate();
                    // read driverInfo.periodStartDate
                    driverInfoPeriodStartDate = driverInfo.getPeriodStartDate();
                    // read driverInfo.certificationUnit
                    driverInfoCertificationUnit = driverInfo.getCertificationUnit();
                    // read driverInfo.enterpriseName
                    driverInfoEnterpriseName = driverInfo.getEnterpriseName();
                    // read driverInfo.organizationCode
                    driverInfoOrganizationCode = driverInfo.getOrganizationCode();
                }
        }
        // Mapping by getter: permitNumber goes to orgCodeText, enterpriseName to orgNameText,
        // periodEndDate to orgTypeText and periodStartDate to orgExtraText. The other three go
        // to the views named after them.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when the new text matches its
            // current text, so a full rebind with unchanged data does not reset the views.
            TextViewBindingAdapter.setText(this.businessScopeView, driverInfoBusinessScope);
            TextViewBindingAdapter.setText(this.certificationUnitView, driverInfoCertificationUnit);
            TextViewBindingAdapter.setText(this.orgCodeText, driverInfoPermitNumber);
            TextViewBindingAdapter.setText(this.orgNameText, driverInfoEnterpriseName);
            TextViewBindingAdapter.setText(this.orgTypeText, driverInfoPeriodEndDate);
            TextViewBindingAdapter.setText(this.organizationCodeView, driverInfoOrganizationCode);
            TextViewBindingAdapter.setText(this.orgExtraText, driverInfoPeriodStartDate);
        }
    }
}
