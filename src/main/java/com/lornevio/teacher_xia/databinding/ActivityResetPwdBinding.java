/*
 * Gives typed access to the reset-password layout's submit button and password field, and declares
 * two bindable variables, an activity and a text string, whose setters a concrete subclass
 * implements. Every static inflateLayout and bindLayout overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_reset_pwd. The shorter overloads first fill in
 * DataBindingUtil's default component, so callers normally need only an inflater or an existing
 * view.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.ResetPwdActivity;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText passwordEdit;
    // variables
    @Bindable
    protected ResetPwdActivity activity;
    @Bindable
    protected String text;

    /**
     * Receives views the subclass has already located and stores them in the final fields.
     * localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityResetPwdBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText passwordEdit
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordEdit = passwordEdit;
    }
    /**
     * Abstract so the concrete subclass can record the value, mark its own dirty state and
     * schedule a rebind. getText below only returns what that implementation stored.
     */
    public abstract void setText(@Nullable String Text);
    public abstract void setActivity(@Nullable ResetPwdActivity Activity);
    @Nullable
    public String getText() {
        return text;
    }
    @Nullable
    public ResetPwdActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityResetPwdBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityResetPwdBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityResetPwdBinding)inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityResetPwdBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root is detached and gets no layout params from
        // a container.
        return (ActivityResetPwdBinding)inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, bindingComponent);
    }

    public static ActivityResetPwdBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPwdBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_reset_pwd instead of inflating a new one.
        // The cast relies on the view coming from that layout.
        return (ActivityResetPwdBinding)bind(bindingComponent, view, R.layout.activity_reset_pwd);
    }
}
