/*
 * Gives typed access to four TextViews of the personal search-result layout and declares a
 * bindable SearchDriverInfo variable whose setter a concrete subclass implements. The static
 * inflateLayout and bindLayout overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_search_type_personal. The shorter overloads supply DataBindingUtil's default
 * component.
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
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.SearchDriverInfo;

public abstract class ViewSearchTypePersonalBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView permitNumberView;
    @NonNull
    public final TextView periodStartView;
    @NonNull
    public final TextView periodEndView;
    @NonNull
    public final TextView enterpriseNameView;
    // variables
    @Bindable
    protected SearchDriverInfo info;

    /**
     * Stores the four views the subclass located. Their order here is the order a subclass must
     * pass them in.
     */
    protected ViewSearchTypePersonalBinding(Object bindingComponent, View root, int localFieldCount
        , TextView permitNumberView
        , TextView periodStartView
        , TextView periodEndView
        , TextView enterpriseNameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.permitNumberView = permitNumberView;
        this.periodStartView = periodStartView;
        this.periodEndView = periodEndView;
        this.enterpriseNameView = enterpriseNameView;
    }
    /**
     * Left to the subclass, which decides how a new info object marks views dirty and triggers a
     * rebind. getInfo returns the stored value, or null before the first set.
     */
    public abstract void setInfo(@Nullable SearchDriverInfo Info);
    @Nullable
    public SearchDriverInfo getInfo() {
        return info;
    }

    @NonNull
    public static ViewSearchTypePersonalBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchTypePersonalBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ViewSearchTypePersonalBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewSearchTypePersonalBinding)inflateInternal(inflater, R.layout.view_search_type_personal, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewSearchTypePersonalBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container.
        return (ViewSearchTypePersonalBinding)inflateInternal(inflater, R.layout.view_search_type_personal, null, false, bindingComponent);
    }

    public static ViewSearchTypePersonalBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchTypePersonalBinding bindLayout(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The view must come from view_search_type_personal for
        // the cast to succeed.
        return (ViewSearchTypePersonalBinding)bind(bindingComponent, view, R.layout.view_search_type_personal);
    }
}
