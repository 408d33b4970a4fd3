/*
 * Declares the bound view fields and the two bindable variables for the black info fill layout,
 * along with the static entry points that create the binding. Each inflate overload that takes no
 * component fills in DataBindingUtil's default component, and every chain ends in inflateInternal
 * with R.layout.activity_black_info_fill. bind casts the binding created for an existing view of
 * that layout. A subclass implements setTitle and setActivity, which fill mTitle and mActivity;
 * the getters read those two fields back.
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

public abstract class ActivityBlackInfoFillBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;
    @NonNull
  public final android.widget.EditText inputEdit;
    @NonNull
  public final android.widget.TextView submitText;
    @Bindable
    protected String mTitle;
    @Bindable
    protected com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity mActivity;

    protected ActivityBlackInfoFillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.EditText inputEdit
        , android.widget.TextView submitText
        ) {
        // The local field count tells the base class how many observable fields this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.submitText = submitText;
    }
    /**
     * Implemented by the concrete binding; getTitle only returns what this setter stored, and
     * returns null before the first call.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * Also implemented by the concrete binding; getActivity returns null until it has been called.
     */
    public abstract void setActivity(@Nullable com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity Activity);
    @Nullable
    public com.lornevio.teacher_xia.refactor.blacklist.XYLBlackInfoFillActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityBlackInfoFillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBlackInfoFillBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with no parent and attachToRoot
        // false, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBlackInfoFillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBlackInfoFillBinding>inflateInternal(inflater, R.layout.activity_black_info_fill, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityBlackInfoFillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityBlackInfoFillBinding>inflateInternal(inflater, R.layout.activity_black_info_fill, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view, which is expected to be the root of
     * activity_black_info_fill, using the default component.
     */
    public static ActivityBlackInfoFillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBlackInfoFillBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityBlackInfoFillBinding)bind(bindingComponent, view, R.layout.activity_black_info_fill);
    }
}
