/*
 * Declares the binding for the search result layout: a container, three radio buttons, a
 * pull-to-load recycler view and four text views, plus a bindable title and the owning
 * SearchResultActivity. The title is a CharSequence, so styled text can be bound as well as plain
 * strings. Setters are abstract and left to a subclass. The static inflate and bind overloads all
 * resolve to activity_search_result, filling in DataBindingUtil's default component where none is
 * passed.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.activity.SearchResultActivity;

public abstract class SearchResultActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final PullLoadMoreRecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Readable through getTitle; changed only through the subclass's setTitle.
     */
    @Bindable
    protected CharSequence title;
    /**
     * The owning activity, exposed by getActivity.
     */
    @Bindable
    protected SearchResultActivity activity;

    /**
     * Views are passed in layout order: container, three radios, the list, then four texts;
     * callers must keep this order.
     */
    protected SearchResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, PullLoadMoreRecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setTitle(@Nullable CharSequence title);
    public abstract void setActivity(@Nullable SearchResultActivity activity);

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    @Nullable
    public SearchResultActivity getActivity() {
        return activity;
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Deprecated overload with an explicit component; root is null and nothing is attached.
        return (SearchResultActivityBinding) inflateInternal(inflater, R.layout.activity_search_result, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (SearchResultActivityBinding) inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    public static SearchResultActivityBinding bind(@NonNull View view) {
        // Binds an existing view inflated from activity_search_result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class the library builds for the view.
        return (SearchResultActivityBinding)bind(bindingComponent, view, R.layout.activity_search_result);
    }
}
