/*
 * Binds a verification code screen: one string becomes the toolbar title, a phone number string
 * fills tipText, and clicks on messageText go to the bound VerifyCodeActivity. Each setter records
 * its own bit in mDirtyFlags, 0x1 for the activity, 0x2 for the title string and 0x4 for the phone
 * number, and requests a rebind; invalidateAll sets 0x8. executeBindings tests each view against
 * its own bit paired with 0x8, using masks 0x9, 0xa and 0xc, so only views whose input changed are
 * rewritten, then executes the included toolbar binding. One VerifyCodeClickListener is created on
 * first need and retargeted on later binds.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.VerifyCodeActivity;
import com.lornevio.teacher_xia.widgets.VerifyCodeView;

public class VerifyCodeBinding extends VerifyCodeActivityBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @android.support.annotation.Nullable
    private final ToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView tipText;
    // cached click listener
    private com.lornevio.teacher_xia.databinding.VerifyCodeBinding.VerifyCodeClickListener clickListener;
    // Binding Data Members
    private long mDirtyFlags = -1L;

    static {
        // Five slots: root 0, tipText 1, messageText 2 for the superclass, the toolbar binding 3,
        // and the code input view at 4, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_verify_code, 4);
    }

    public VerifyCodeBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Maps the inflated tree into the 5-entry array once; the private constructor unpacks it
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VerifyCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (VerifyCodeView) bindings[4]
        );
        this.toolbarBinding = (ToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        // messageText gets a click listener in executeBindings, so its marker is cleared like
        // those of this class's own views.
        this.messageText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, which satisfies all three masks in executeBindings, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setVerifyActivity((VerifyCodeActivity) variable);
        } else if (26 == variableId) {
            setVerifyCode((String) variable);
        } else if (23 == variableId) {
            setPhoneNumber((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoneNumber(@android.support.annotation.Nullable String PhoneNumber) {
        this.phoneNumber = PhoneNumber;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setVerifyCode(@android.support.annotation.Nullable String VerifyCode) {
        this.verifyCode = VerifyCode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVerifyActivity(@android.support.annotation.Nullable VerifyCodeActivity VerifyActivity) {
        this.verifyActivity = VerifyActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Sets the variables and executes the binding.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a setter running during the pass sets bits for the
        // following one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.lornevio.teacher_xia.ui.activity.VerifyCodeActivity verifyActivity = this.verifyActivity;
        java.lang.String verifyCode = this.verifyCode;
        java.lang.String phoneNumber = this.phoneNumber;
        com.lornevio.teacher_xia.databinding.VerifyCodeBinding.VerifyCodeClickListener verifyActivityOnGetVerifyCodeAndroidViewViewOnClickListener = null;

        boolean verifyActivityJavaLangObjectNull = false;

        // Example: after setVerifyActivity alone, dirtyFlags is 0x1; 0x1 & 0x9 is nonzero, so the
        // listener is rebuilt, while 0x1 & 0xa and 0x1 & 0xc are zero, so the title and tipText
        // are left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // field verifyActivity != null
            verifyActivityJavaLangObjectNull = (verifyActivity) != (null);
            if (verifyActivityJavaLangObjectNull) {
                // The listener object is made once and reused; setActivity returns it, or null for
                // a null activity.
                if (clickListener == null) {
                    clickListener = new com.lornevio.teacher_xia.databinding.VerifyCodeBinding.VerifyCodeClickListener();
                }
                verifyActivityOnGetVerifyCodeAndroidViewViewOnClickListener = clickListener.setActivity(verifyActivity);
            }
        }
        // Bits 0x2 or 0x8: the title string goes to the toolbar binding and takes effect when that
        // binding is executed below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarBinding.setTitle(verifyCode);
        }
        // Bits 0x4 or 0x8: a null phone number is passed straight to setText.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, phoneNumber);
        }
        // With a null activity the local listener stays null, which clears the click listener on
        // messageText.
        if ((dirtyFlags & 0x9L) != 0) {

            this.messageText.setOnClickListener(((android.view.View.OnClickListener) (verifyActivityOnGetVerifyCodeAndroidViewViewOnClickListener)));
        }
        // Runs after the title is set so the toolbar reflects it within this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Pending if any local bit remains or the toolbar has pending bindings of its own.
     */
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
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards each click to the activity's onGetVerifyCode with the clicked view.
     */
    public static class VerifyCodeClickListener implements android.view.View.OnClickListener {
        private VerifyCodeActivity activity;

        public com.lornevio.teacher_xia.databinding.VerifyCodeBinding.VerifyCodeClickListener setActivity(VerifyCodeActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets executeBindings clear the listener instead
            // of attaching one without a target.
            return ((activity) == (null)) ? (null) : (this);
        }

        @Override
        public void onClick(android.view.View view) {
            activity.onGetVerifyCode(view);
        }
    }
}
