/*
 * Declares the binding type for the activity_search_ship_name layout. It holds public references
 * to an edit text, a recycler view and two text views, plus bindable text and activity properties
 * whose setters a concrete subclass supplies. The static inflate and bind helpers build or attach
 * that concrete binding through ViewDataBinding and cast it to this type, using DataBindingUtil's
 * default component when none is given.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornevio.teacher_xia.ui.activity.SearchShipNameActivity;

public abstract class SearchShipNameBinding extends ViewDataBinding {

    /**
     * Read back by the getters and written only by the subclass setters, so both are null until
     * set.
     */
    @android.databinding.Bindable
    protected String mText;
    @android.databinding.Bindable
    protected SearchShipNameActivity mActivity;

    @android.support.annotation.NonNull
    public final android.widget.EditText editText;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final android.widget.TextView startTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView endTextView;

    protected SearchShipNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView startTextView
        , android.widget.TextView endTextView
        ) {
        // The subclass supplies the views from its mapped array; they are final and stay fixed for
        // the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.startTextView = startTextView;
        this.endTextView = endTextView;
    }
    /**
     * Abstract so that the concrete binding decides how a new value is marked dirty and when the
     * layout is rebound.
     */
    public abstract void setText(@android.support.annotation.Nullable String Text);
    @android.support.annotation.Nullable
    public String getText() {
        return mText;
    }
    public abstract void setActivity(@android.support.annotation.Nullable com.lornevio.teacher_xia.ui.activity.SearchShipNameActivity Activity);
    @android.support.annotation.Nullable
    public SearchShipNameActivity getActivity() {
        return mActivity;
    }

    @android.support.annotation.NonNull
    public static SearchShipNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root through unchanged; with attachToRoot false the view is inflated with root's
        // layout parameters but left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static SearchShipNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static SearchShipNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,@android.support.annotation.Nullable Object component) {
        // No parent and no attachment: the caller must place the returned root view itself.
        return (SearchShipNameBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_search_ship_name, null, false, component);
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static SearchShipNameBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,@android.support.annotation.Nullable Object component) {
        return (SearchShipNameBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.activity_search_ship_name, root, attachToRoot, component);
    }

    public static SearchShipNameBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchShipNameBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // Wraps an already inflated activity_search_ship_name view; the layout id picks which
        // concrete binding is created.
        return (SearchShipNameBinding)bind(component, view, com.lornevio.teacher_xia.R.layout.activity_search_ship_name);
    }
}
