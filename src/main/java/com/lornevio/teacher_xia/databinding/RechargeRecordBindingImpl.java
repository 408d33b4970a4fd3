/*
 * Concrete binding for activity_recharge_record that finds its views once and keeps them in step
 * with two variables through a dirty-bit mask. Setters set a bit and request a rebind.
 * executeBindings takes and clears the mask, pushes title into the included toolbar and attaches a
 * reused listener that sends date-icon taps to the activity's selectDate. Lifecycle owner,
 * invalidation, pending checks and execution are all passed on to the toolbar binding.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.RechargeRecordActivity;

public class RechargeRecordBindingImpl extends RechargeRecordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 the date icon, 2 the included toolbar, and 3 to 6 the id views
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(R.id.tv_use_date, 4);
    sViewsWithIds.put(R.id.tv_used_money, 5);
    sViewsWithIds.put(R.id.rv_content, 6);
  }

  @Nullable
  private final ToolbarBinding toolbar;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView ivDate;

  /**
   * Bit 0x1 means activity changed, 0x2 means title changed and 0x4 means everything. The
   * constructor's invalidateAll replaces the initial -1 with 4 before any binding runs.
   */
  private long dirtyFlags = -1L;

  public RechargeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RechargeRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot filled by mapBindings; reordering ids or includes in the
    // static block shifts these indices.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (PullLoadMoreRecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
    this.toolbar = (ToolbarBinding) bindings[2];
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivDate = (ImageView) bindings[1];
    this.ivDate.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets the toolbar title and the click
    // listener, even while both variables are still null.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (28 == variableId) {
      setActivity((RechargeRecordActivity) variable);
    }
    else if (26 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 4 instead of OR-ing is enough, because 4 passes both the 0x5 and the 0x6 check
      // in executeBindings.
      dirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      // The bit is set before the rebind request so the scheduled pass sees the title as changed.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable RechargeRecordActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock means a setter called while bindings run sets bits for the next
      // pass rather than being lost.
      this.dirtyFlags = 0;
    }
    RechargeRecordActivity activity = this.activity;
    java.lang.String title = this.title;
    RechargeRecordBindingImpl.DateClickListener activityDateSelectDateAndroidViewViewOnClickListener = null;

    // 0x5 covers the activity bit and invalidateAll. Example: after only setTitle the mask is 0x2.
    // Since 0x2 & 0x5 is 0, the listener is left alone, while 0x2 & 0x6 is 2, so the title goes to
    // the toolbar.
    if ((dirtyFlags & 0x5L) != 0) {

        if (activity != null) {
            // read activity::selectDate
            activityDateSelectDateAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new DateClickListener()) : clickListener;
            // The listener is created once and reused; withActivity only retargets it.
            activityDateSelectDateAndroidViewViewOnClickListener = activityDateSelectDateAndroidViewViewOnClickListener.withActivity(activity);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbar.setTitle(title);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // If activity is null the listener stays null, so this clears any earlier click handler on
        // the date icon.
        this.ivDate.setOnClickListener(activityDateSelectDateAndroidViewViewOnClickListener);
    }
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  // Listener Stub Implementations
  // callback impls
  public static class DateClickListener implements android.view.View.OnClickListener{
      private RechargeRecordActivity activity;

      public DateClickListener withActivity(RechargeRecordActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.selectDate(arg0);
      }
  }
  private @Nullable DateClickListener clickListener;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): title
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
