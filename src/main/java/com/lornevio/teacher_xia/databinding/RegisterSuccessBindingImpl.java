/*
 * Binds the registration-success screen. It maps a root layout, an action button, a
 * default-password text view and an included toolbar. The activity variable drives the button's
 * click listener through a reused SetUserInfoClickListener that forwards clicks to the activity's
 * setUserInfo. The text variable becomes the toolbar title. Each setter sets its dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, updates only the
 * affected views, and then flushes the nested toolbar binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.RegisterSuccessActivity;

public class RegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @Nullable
    private final ToolbarBinding toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button actionButton;

    /**
     * Created on the first bind that has a non-null activity and reused afterwards. Each later
     * bind only swaps the activity it forwards to.
     */
    private SetUserInfoClickListener clickListener;

    // runtime
    // dirty flags: 0x1 activity, 0x2 text, 0x4 full rebind
    private long mDirtyFlags = -1L;
    static {
        // Four slots: 0 the root layout, 1 the action button, 2 the included toolbar binding, and
        // 3 the default-password TextView looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_default_pwd, 3);
    }

    public RegisterSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RegisterSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.toolbar = (ToolbarBinding) bindings[2];
        // Makes the toolbar binding a child, so hasPendingBindings, invalidateAll and
        // setLifecycleOwner below can forward to it consistently.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. 4 & 0x5 and 4 & 0x6 are both nonzero, so both the listener
            // and the title are reapplied.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 reaches setActivity and 26 reaches setText. Each setter notifies the same id it is
        // routed by.
        if (28 == variableId) {
            setActivity((RegisterSuccessActivity) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable RegisterSuccessActivity Activity) {
        this.activity = Activity;
        // Bit 0x1 marks the activity, so the next pass rebuilds the button's listener.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterSuccessActivity activity = this.activity;
        String text = this.text;
        // Stays null when activity is null. The button's listener is then cleared instead of
        // staying attached to an earlier activity.
        SetUserInfoClickListener activityAndroidViewViewOnClickListener = null;

        // 0x5 = activity bit 0x1 plus full-rebind bit 0x4. After setActivity alone, 0x1 & 0x5 =
        // 0x1, so the listener is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                if (activity != null) {
                    // read activity::setUserInfo
                    if (clickListener == null) {
                        clickListener = new SetUserInfoClickListener();
                    }
                    // Points the cached listener at the current activity. For a non-null activity
                    // it returns the listener itself.
                    activityAndroidViewViewOnClickListener = clickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                toolbar.setTitle(text);
        }
        // Uses the same mask as the listener lookup, so the button is touched only when its
        // listener may have changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(activityAndroidViewViewOnClickListener);
        }
        // Flushes the toolbar binding so the title set above is applied in this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Listener Stub Implementations
public static class SetUserInfoClickListener implements android.view.View.OnClickListener{
    private RegisterSuccessActivity value;
    public SetUserInfoClickListener setActivity(RegisterSuccessActivity value) {
        this.value = value;
        // Returns null for a null activity, so the result can go straight to setOnClickListener
        // and clear it.
        return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the activity stored by the most recent setActivity.
        this.value.setUserInfo(arg0);
    }
}
}
