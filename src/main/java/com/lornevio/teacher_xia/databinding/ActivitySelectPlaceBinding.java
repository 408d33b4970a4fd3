/*
 * Declares four bound views and the bindable title and activity for the place selection layout,
 * along with static methods that inflate or bind R.layout.activity_select_place. The overloads
 * that take no component fill in DataBindingUtil's default component and end in inflateInternal or
 * the base bind. SelectPlaceBindingImpl implements both setters: the title goes to an included
 * toolbar, and the activity drives a click listener on a search text view.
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

public abstract class ActivitySelectPlaceBinding extends ViewDataBinding {
    @NonNull
  public final android.widget.LinearLayout content;
    @NonNull
  public final android.support.v7.widget.RecyclerView contentList;
    @NonNull
  public final android.support.v7.widget.RecyclerView letterNavi;
    @NonNull
  public final android.widget.TextView loadingText;
    /**
     * Both variables stay null until their abstract setters run; the getters below only read them.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity mActivity;

    /**
     * The implementation fills these from slots 3, 4, 6 and 5 in that order, so letterNavi and
     * loadingText are not in slot order.
     */
    protected ActivitySelectPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout content
        , android.support.v7.widget.RecyclerView contentList
        , android.support.v7.widget.RecyclerView letterNavi
        , android.widget.TextView loadingText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentList = contentList;
        this.letterNavi = letterNavi;
        this.loadingText = loadingText;
    }
    /**
     * The implementation pushes this value into the toolbar's title on the next binding pass.
     */
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * The implementation uses the activity to build the search text's click listener; passing null
     * removes that listener on the next pass.
     */
    public abstract void setActivity(@Nullable com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity Activity);
    @Nullable
    public com.lornevio.teacher_xia.ui.activity.SelectPlaceActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySelectPlaceBinding>inflateInternal(inflater, R.layout.activity_select_place, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySelectPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySelectPlaceBinding>inflateInternal(inflater, R.layout.activity_select_place, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectPlaceBinding bind(@NonNull View view) {
        // Wraps an existing root view of the place selection layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectPlaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySelectPlaceBinding)bind(bindingComponent, view, R.layout.activity_select_place);
    }
}
