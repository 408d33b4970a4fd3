/*
 * Declares the register screen's binding: final references to the next button, the privacy check
 * box and the phone field, plus two bindable values, a phone string and the RegisterActivity.
 * Instances come through inflate or bind on R.layout.activity_register.
 * ActivityRegisterBindingImpl supplies the setters, which mark a value dirty and schedule a
 * rebind.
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

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.RegisterActivity;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.CheckBox privacyCheckBox;
    @NonNull
    public final android.widget.EditText phoneEdit;
    // variables
    @Bindable
    protected String phone;
    @Bindable
    protected RegisterActivity activity;


    /**
     * The subclass finds the three views, from slots 1, 6 and 5 of its mapped array, and only
     * stores them here.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button nextButton
        , android.widget.CheckBox privacyCheckBox
        , android.widget.EditText phoneEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.privacyCheckBox = privacyCheckBox;
        this.phoneEdit = phoneEdit;
    }
    //getters and abstract setters
    public abstract void setPhone(@Nullable String phone);
    /**
     * Returns the field that setPhone writes. It is null before any call, or if null was passed.
     */
    @Nullable
    public String getPhone() {
        return phone;
    }
    public abstract void setActivity(@Nullable RegisterActivity activity);
    @Nullable
    public RegisterActivity getActivity() {
        return activity;
    }

    /**
     * Delegates to the four-argument form with the default component, so both paths end in
     * inflateInternal with the same layout id.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    /**
     * Attaches to an existing activity_register view tree rather than inflating a new one.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRegisterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_register);
    }
}
