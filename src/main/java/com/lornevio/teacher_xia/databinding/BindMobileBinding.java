/*
 * Declares the data binding for the activity_bind_mobile layout. It exposes the account and
 * password EditTexts and holds two bindable variables, a BindMobileActivity and a mobile string.
 * Static factories either bind a view that is already inflated or inflate the layout. Each
 * overload without a component argument forwards to the overload that takes DataBindingUtil's
 * default component, and that overload hands the layout id to ViewDataBinding. The setters are
 * abstract: BindMobileBindingImpl stores the value and schedules the rebind that pushes it into
 * the views.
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
import android.widget.EditText;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.BindMobileActivity;

public abstract class BindMobileBinding extends ViewDataBinding {
    @Bindable
    protected BindMobileActivity mActivity;
    @Bindable
    protected String mMobile;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;

    /**
     * Takes the EditTexts that the implementing constructor has already located. obj is the
     * binding component and i is the count of locally observed fields; both go straight to
     * ViewDataBinding.
     */
    protected BindMobileBinding(Object obj, View view, int i, EditText editText, EditText editText2) {
        super(obj, view, i);
        this.etAccount = editText;
        this.etPassword = editText2;
    }

    public static BindMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindMobileBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj goes to ViewDataBinding.bind as the binding component, together with the
        // activity_bind_mobile layout id, and the result is cast to this type.
        return (BindMobileBinding)bind(obj, view, R.layout.activity_bind_mobile);
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup viewGroup, boolean b, @Nullable
            Object obj) {
        // viewGroup supplies the parent for layout parameters, and b decides whether the inflated
        // root is attached to it right away.
        return (BindMobileBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_bind_mobile, viewGroup, b, obj);
    }

    @Deprecated
    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            Object obj) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return (BindMobileBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_bind_mobile, null, false, obj);
    }

    @Nullable
    public BindMobileActivity getActivity() {
        // Returns the value last given to setActivity, or null if none has been set.
        return mActivity;
    }

    @Nullable
    public String getMobile() {
        return mMobile;
    }

    public abstract void setActivity(@Nullable BindMobileActivity activity);

    public abstract void setMobile(@Nullable String mobile);
}
