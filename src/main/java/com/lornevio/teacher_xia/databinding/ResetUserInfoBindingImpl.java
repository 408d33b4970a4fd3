/*
 * Keeps four inputs and pushes them into the reset layout on each rebind: an agreed flag, the
 * ResetUserInfoActivity, a title and a hint. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object's lock, notifies the property id and requests a rebind.
 * executeBindings then takes and clears the bits and touches only the views whose bit, or the
 * invalidate-all bit 0x10, is set. The included toolbar binding follows this one's invalidation,
 * pending check, lifecycle owner and execution, and it receives the title.
 */
package com.lornevio.teacher_xia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ResetUserInfoActivity;

/**
 * Binds agreed, activity, title and hint into the reset layout. The toolbar layout is
 * included at binding slot 5.
 */
public class ResetUserInfoBindingImpl extends ResetUserInfoBinding {
  /**
   * Six binding slots; slot 0, the root, carries the include of the toolbar layout, whose binding
   * lands in slot 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {5},
        new int[] {R.layout.toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout parentLayout;
  @Nullable
  private final ToolbarBinding toolbar;
  @NonNull
  private final View divider;
  // listeners
  private ResetClickListener resetClickListener;

  public ResetUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the root LinearLayout, 2 the divider and 5 the toolbar binding; slots 1, 3 and 4 go
   * to the base class's view fields. The tags that marked bound views are cleared once each view
   * is held in a field.
   */
  private ResetUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Button) bindings[4]
      , (EditText) bindings[3]
      , (EditText) bindings[1]
      );
    this.submitButton.setTag(null);
    this.nicknameInput.setTag(null);
    this.passwordInput.setTag(null);
    this.toolbar = (ToolbarBinding) bindings[5];
    setContainedBinding(this.toolbar);
    this.parentLayout = (LinearLayout) bindings[0];
    this.parentLayout.setTag(null);
    this.divider = (View) bindings[2];
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since bit 0x10 alone makes every view update in the next
        // executeBindings.
        mDirtyFlags = 0x10L;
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
    // A title not yet applied inside the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes each variable id to its setter, which notifies that same id; an unknown id changes
    // nothing and returns false.
    if (21 == variableId) {
      setAgreed((Boolean) variable);
    }
    else if (28 == variableId) {
      setActivity((ResetUserInfoActivity) variable);
    }
    else if (26 == variableId) {
      setTitle((String) variable);
    }
    else if (17 == variableId) {
      setHint((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAgreed(@Nullable Boolean Agreed) {
    this.mAgreed = Agreed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable ResetUserInfoActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.mHint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included toolbar shares this binding's lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setter that runs during this pass
    // leaves its bit set for the following rebind instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResetClickListener activityDoReset = null;
    Boolean agreed = this.mAgreed;
    ResetUserInfoActivity activity = this.mActivity;
    String title = this.mTitle;
    String hint = this.mHint;
    // Each mask pairs a variable's bit with 0x10. For example, after only setTitle the flags are
    // 0x4: 0x4 & 0x14 updates the toolbar title, while 0x4 & 0x11 is zero, so the visibility calls
    // are skipped.
    long agreedDirty = dirtyFlags & 0x11L;
    int agreedVisibility = 0;

    if (agreedDirty != 0) {
      // A null agreed unboxes to false, so null hides the password input and divider just as false
      // does.
      boolean agreedBoolean = ViewDataBinding.safeUnbox(agreed);
      if (agreedDirty != 0) {
        dirtyFlags |= agreedBoolean ? 0x40L : 0x20L;
      }
      // hidden unless agreed is true
      if (!agreedBoolean) {
        agreedVisibility = View.GONE;
      }
    }
    long activityDirty = dirtyFlags & 0x12L;
    // The listener object is built once and reused; with a null activity, activityDoReset stays
    // null.
    if (activityDirty != 0 && activity != null) {
      ResetClickListener listener = resetClickListener;
      if (listener == null) {
        listener = new ResetClickListener();
        resetClickListener = listener;
      }
      activityDoReset = listener.setActivity(activity);
    }
    long titleDirty = dirtyFlags & 0x14L;
    long hintDirty = dirtyFlags & 0x18L;
    if (activityDirty != 0) {
      // Runs whenever the activity bit is dirty, even for null, so clearing the activity also
      // removes the submit button's handler.
      this.submitButton.setOnClickListener(activityDoReset);
    }
    if (hintDirty != 0) {
      this.nicknameInput.setHint(hint);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.passwordInput.setVisibility(agreedVisibility);
      this.divider.setVisibility(agreedVisibility);
    }
    if (titleDirty != 0) {
      this.toolbar.setTitle(title);
    }
    // Runs after the toolbar title is set so the included layout applies it in this same pass.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class ResetClickListener implements View.OnClickListener{
        private ResetUserInfoActivity value;
        /**
         * Returning null for a null activity means executeBindings attaches this listener only
         * after storing a non-null activity in it.
         */
        public ResetClickListener setActivity(ResetUserInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.doReset(view); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): agreed
      flag 1 (0x2L): activity
      flag 2 (0x4L): title
      flag 3 (0x8L): hint
      flag 4 (0x10L): invalidate all
      flag 5 (0x20L): agreed is false
      flag 6 (0x40L): agreed is true
    flag mapping end
    */
}
