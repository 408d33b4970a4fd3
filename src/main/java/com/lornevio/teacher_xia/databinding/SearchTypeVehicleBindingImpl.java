/*
 * Shows six fields of a SearchDriverInfo in six TextViews. setSearchDriverInfo stores the object,
 * sets dirty bit 0x1 under the lock and requests a rebind, while invalidateAll sets 0x2 instead.
 * executeBindings clears both bits and, if either was set, reads all six getters and writes every
 * text at once. A null SearchDriverInfo leaves all six strings null, so each TextView is blanked.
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

public class SearchTypeVehicleBindingImpl extends SearchTypeVehicleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No layout is included, so there is no child binding to invalidate, check or execute.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout parentLayout;
  @NonNull
  private final TextView businessScopeText;
  @NonNull
  private final TextView certificationUnitText;

  public SearchTypeVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Seven slots: 0 is the root LinearLayout, 5 and 6 the business scope and certification unit
   * texts, and 1 to 4 go to the base class's public TextViews.
   */
  private SearchTypeVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      );
    this.parentLayout = (LinearLayout) bindings[0];
    this.parentLayout.setTag(null);
    this.businessScopeText = (TextView) bindings[5];
    this.businessScopeText.setTag(null);
    this.certificationUnitText = (TextView) bindings[6];
    this.certificationUnitText.setTag(null);
    this.roadTransportCertificateNumberText.setTag(null);
    this.vehicleNoText.setTag(null);
    this.periodEndDateText.setTag(null);
    this.periodStartDateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough, because executeBindings tests 0x3 and so refreshes all six
        // texts.
        mDirtyFlags = 0x2L;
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
    // Only id 11 is accepted, the same id setSearchDriverInfo notifies; any other id returns false
    // without change.
    if (11 == variableId) {
      setSearchDriverInfo((SearchDriverInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchDriverInfo(@Nullable SearchDriverInfo SearchDriverInfo) {
    this.searchDriverInfo = SearchDriverInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was built with a local field count of 0, so no observed field exists and no change
    // needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a setter that runs meanwhile dirty for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchDriverInfo searchDriverInfo = this.searchDriverInfo;
    String searchDriverInfoPeriodStartDate = null;
    String searchDriverInfoBusinessScope = null;
    String searchDriverInfoCertificationUnit = null;
    String searchDriverInfoRoadTransportCertificateNumber = null;
    String searchDriverInfoVehicleNo = null;
    String searchDriverInfoPeriodEndDate = null;

    // All six getters are read together because one bit covers the whole object. A field changed
    // inside the same instance shows only after the setter or invalidateAll runs again.
    if ((dirtyFlags & 0x3L) != 0) {
            if (searchDriverInfo != null) {
                searchDriverInfoPeriodEndDate = searchDriverInfo.getPeriodEndDate();
                searchDriverInfoCertificationUnit = searchDriverInfo.getCertificationUnit();
                searchDriverInfoBusinessScope = searchDriverInfo.getBusinessScope();
                searchDriverInfoRoadTransportCertificateNumber = searchDriverInfo.getRoadTransportCertificateNumber();
                searchDriverInfoVehicleNo = searchDriverInfo.getVehicleNo();
                searchDriverInfoPeriodStartDate = searchDriverInfo.getPeriodStartDate();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Every text is rewritten even if only one value differs; with a null info each receives
        // null.
        TextViewBindingAdapter.setText(this.businessScopeText, searchDriverInfoBusinessScope);
        TextViewBindingAdapter.setText(this.certificationUnitText, searchDriverInfoCertificationUnit);
        TextViewBindingAdapter.setText(this.roadTransportCertificateNumberText, searchDriverInfoRoadTransportCertificateNumber);
        TextViewBindingAdapter.setText(this.vehicleNoText, searchDriverInfoVehicleNo);
        TextViewBindingAdapter.setText(this.periodEndDateText, searchDriverInfoPeriodEndDate);
        TextViewBindingAdapter.setText(this.periodStartDateText, searchDriverInfoPeriodStartDate);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchDriverInfo
      flag 1 (0x2L): invalidate all
    flag mapping end
    */
}
