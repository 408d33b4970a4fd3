/*
 * Declares the binding for the main activity layout: a paging container, two radio buttons with a
 * plain button between them, and a bindable MainActivity. The subclass implements setActivity and
 * decides what the activity drives; MainActivityContentBinding in this document uses it to attach
 * click handlers. The static inflate and bind methods are tied to activity_main and use the
 * default component when none is passed.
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
import android.widget.RadioButton;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.MainActivity;
import com.lornevio.teacher_xia.widgets.XViewPager;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final XViewPager viewPager;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final RadioButton thirdRadio;

    /**
     * The only bindable variable here; readable through getActivity and written through the
     * subclass's setActivity.
     */
    @Bindable
    protected MainActivity activity;

    /**
     * View order matters to callers: pager, first radio, middle button, third radio.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, XViewPager viewPager, RadioButton firstRadio, Button secondButton, RadioButton thirdRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.firstRadio = firstRadio;
        this.secondButton = secondButton;
        this.thirdRadio = thirdRadio;
    }

    public abstract void setActivity(@Nullable MainActivity activity);

    @Nullable
    public MainActivity getActivity() {
        return activity;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Deprecated overload kept for an explicit component; root is null and nothing is
        // attached.
        return (MainActivityBinding) inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainActivityBinding) inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static MainActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_main.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here selects the binding class for the view.
        return (MainActivityBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
