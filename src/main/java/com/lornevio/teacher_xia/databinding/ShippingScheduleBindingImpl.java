/*
 * Concrete binding for activity_shipping_schedule that locates its views once, then keeps them in
 * step with a title and an activity through a three-bit dirty mask. Setters record a bit, notify
 * observers and request a rebind. executeBindings takes and clears the mask, forwards title to the
 * included toolbar binding and wires six reusable click listeners, each sending a tap to one
 * activity method such as search or selectDate. The toolbar binding follows this one in lifecycle
 * owner, invalidation, pending checks and execution.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ShippingScheduleActivity;

public class ShippingScheduleBindingImpl extends ShippingScheduleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root, 1 to 6 are the views that get click listeners, 7 is the
    // included toolbar layout, and 8 to 11 are the id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {7}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views looked up by id only; the constructor does not clear their tags and executeBindings
    // does not touch them.
    sViewsWithIds.put(R.id.rl_place, 8);
    sViewsWithIds.put(R.id.tv_week, 9);
    sViewsWithIds.put(R.id.tv_history_search, 10);
    sViewsWithIds.put(R.id.rv_history, 11);
  }

  @Nullable
  private final ToolbarBinding toolbar;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bit 0x1 is activity, 0x2 is title and 0x4 is a full invalidate. The -1 start value is replaced
   * by 4 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ShippingScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ShippingScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: for example, slot 1 becomes tvStartPlace and slot 3
    // becomes tvEndPlace. Any change to the static maps or the layout must be mirrored in these
    // casts.
    super(bindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[2], (RelativeLayout) bindings[8], (RecyclerView) bindings[11], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9]);
    // Only views captured by slot rather than by id have their tags reset here, the root included.
    this.btnSearch.setTag(null);
    this.ivExchange.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[7];
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvDateType.setTag(null);
    this.tvDate.setTag(null);
    this.tvEndPlace.setTag(null);
    this.tvStartPlace.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first pass pushes the title and installs all six listeners, null
    // ones included.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar gets the same lifecycle owner as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 28 and 26 return false and leave both variables as they were.
    if (28 == variableId) {
      setActivity((ShippingScheduleActivity) variable);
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
    // Pending work in the toolbar counts too, so a title still waiting there keeps this binding
    // reported as pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR: 4 already satisfies both the 0x5 and 0x6 masks, so no
      // pending change is skipped.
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
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable ShippingScheduleActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // Setting the bit before requestRebind means the scheduled executeBindings sees the activity
      // as changed.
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
      // Snapshot and clear happen under one lock, so a setter running meanwhile leaves its bit for
      // the next pass instead of having it wiped.
      this.dirtyFlags = 0;
    }
    ShippingScheduleActivity activity = this.activity;
    java.lang.String title = this.title;
    ShippingScheduleBindingImpl.SearchClickListener activityBtnSearchAndroidViewViewOnClickListener = null;
    ShippingScheduleBindingImpl.ExchangePlaceClickListener activityExchangePlaceAndroidViewViewOnClickListener = null;
    ShippingScheduleBindingImpl.DateTypeClickListener activitySelectDateTypeAndroidViewViewOnClickListener = null;
    ShippingScheduleBindingImpl.EndPlaceClickListener activitySelectEndPlaceAndroidViewViewOnClickListener = null;
    ShippingScheduleBindingImpl.DateClickListener activitySelectDateAndroidViewViewOnClickListener = null;
    ShippingScheduleBindingImpl.StartPlaceClickListener activitySelectStartPlaceAndroidViewViewOnClickListener = null;

    // Listeners are rebuilt only when the activity bit or the full-invalidate bit is set. Example:
    // after setActivity alone the mask is 0x1. Since 0x1 & 0x5 is 1, the listeners are rebound,
    // while 0x1 & 0x6 is 0, so the toolbar title is not re-sent.
    if ((dirtyFlags & 0x5L) != 0) {

        if (activity != null) {
            // read activity::search
            activityBtnSearchAndroidViewViewOnClickListener = (searchListener == null) ? (searchListener = new SearchClickListener()) : searchListener;
            // Each listener field is created on first use and kept; withActivity only retargets
            // it, so later passes reuse the same six objects.
            activityBtnSearchAndroidViewViewOnClickListener = activityBtnSearchAndroidViewViewOnClickListener.withActivity(activity);
            // read activity::exchangePlace
            activityExchangePlaceAndroidViewViewOnClickListener = (exchangePlaceListener == null) ? (exchangePlaceListener = new ExchangePlaceClickListener()) : exchangePlaceListener;
            activityExchangePlaceAndroidViewViewOnClickListener = activityExchangePlaceAndroidViewViewOnClickListener.withActivity(activity);
            // read activity::selectDateType
            activitySelectDateTypeAndroidViewViewOnClickListener = (dateTypeListener == null) ? (dateTypeListener = new DateTypeClickListener()) : dateTypeListener;
            activitySelectDateTypeAndroidViewViewOnClickListener = activitySelectDateTypeAndroidViewViewOnClickListener.withActivity(activity);
            // read activity::selectEndPlace
            activitySelectEndPlaceAndroidViewViewOnClickListener = (endPlaceListener == null) ? (endPlaceListener = new EndPlaceClickListener()) : endPlaceListener;
            activitySelectEndPlaceAndroidViewViewOnClickListener = activitySelectEndPlaceAndroidViewViewOnClickListener.withActivity(activity);
            // read activity::selectDate
            activitySelectDateAndroidViewViewOnClickListener = (dateListener == null) ? (dateListener = new DateClickListener()) : dateListener;
            activitySelectDateAndroidViewViewOnClickListener = activitySelectDateAndroidViewViewOnClickListener.withActivity(activity);
            // read activity::selectStartPlace
            activitySelectStartPlaceAndroidViewViewOnClickListener = (startPlaceListener == null) ? (startPlaceListener = new StartPlaceClickListener()) : startPlaceListener;
            activitySelectStartPlaceAndroidViewViewOnClickListener = activitySelectStartPlaceAndroidViewViewOnClickListener.withActivity(activity);
        }
    }
    // Example: after setTitle alone the mask is 0x2, and 0x2 & 0x6 is 2, so the toolbar receives
    // the new title, possibly null.
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbar.setTitle(title);
    }
    // With a null activity every listener variable is still null here, so these calls remove the
    // click handlers from all six views.
    if ((dirtyFlags & 0x5L) != 0) {

        this.btnSearch.setOnClickListener(activityBtnSearchAndroidViewViewOnClickListener);
        this.ivExchange.setOnClickListener(activityExchangePlaceAndroidViewViewOnClickListener);
        this.tvDateType.setOnClickListener(activitySelectDateTypeAndroidViewViewOnClickListener);
        this.tvDate.setOnClickListener(activitySelectDateAndroidViewViewOnClickListener);
        this.tvEndPlace.setOnClickListener(activitySelectEndPlaceAndroidViewViewOnClickListener);
        this.tvStartPlace.setOnClickListener(activitySelectStartPlaceAndroidViewViewOnClickListener);
    }
    // Flushes the toolbar's pending bindings in this same pass, after its title was set above.
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
  // Listener Stub Implementations
  // callback impls
  public static class SearchClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      /**
       * A null activity yields null, so no listener without a target is returned; the same holds
       * for the five classes below.
       */
      public SearchClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          // Uses the activity stored by the most recent withActivity call and passes the tapped
          // view through.
          this.activity.search(arg0);
      }
  }
  public static class ExchangePlaceClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      public ExchangePlaceClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.exchangePlace(arg0);
      }
  }
  public static class DateTypeClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      public DateTypeClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.selectDateType(arg0);
      }
  }
  public static class DateClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      public DateClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.selectDate(arg0);
      }
  }
  public static class EndPlaceClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      public EndPlaceClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.selectEndPlace(arg0);
      }
  }
  public static class StartPlaceClickListener implements android.view.View.OnClickListener{
      private ShippingScheduleActivity activity;

      public StartPlaceClickListener withActivity(ShippingScheduleActivity activity) {
          this.activity = activity;
          return this.activity == null ? null : this;
      }

      @Override
      public void onClick(android.view.View arg0) {
          this.activity.selectStartPlace(arg0);
      }
  }
  /**
   * One cached instance per handler, null until the first pass with a non-null activity.
   */
  private @Nullable SearchClickListener searchListener;
  private @Nullable ExchangePlaceClickListener exchangePlaceListener;
  private @Nullable DateTypeClickListener dateTypeListener;
  private @Nullable EndPlaceClickListener endPlaceListener;
  private @Nullable DateClickListener dateListener;
  private @Nullable StartPlaceClickListener startPlaceListener;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): title
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
