/*
 * Declares the binding for the comment layout: it exposes a check box, an edit field, a text view
 * and a submit button, and holds two bindable values, the activity and the comment text.
 * Subclasses must supply the setters, since how a change reaches the views lives there. The static
 * inflate and bind overloads all resolve to the activity_black_comment layout, and those without a
 * component argument fill in DataBindingUtil's default component.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackCommentActivity;

public abstract class BlackCommentActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button submitButton;
    /**
     * Read through the getters here; written only by the abstract setters a subclass implements.
     */
    @Bindable
    protected XYLBlackCommentActivity activity;
    @Bindable
    protected String comment;

    /**
     * The views arrive already resolved by the subclass from its mapped view array;
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected BlackCommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, EditText editText, TextView textView, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.editText = editText;
        this.textView = textView;
        this.submitButton = submitButton;
    }

    public abstract void setActivity(@Nullable XYLBlackCommentActivity activity);
    public abstract void setComment(@Nullable String comment);

    @Nullable
    public XYLBlackCommentActivity getActivity() {
        return activity;
    }

    @Nullable
    public String getComment() {
        return comment;
    }

    @NonNull
    public static BlackCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BlackCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BlackCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding built for this layout id.
        return (BlackCommentActivityBinding) inflateInternal(inflater, R.layout.activity_black_comment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BlackCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BlackCommentActivityBinding) inflateInternal(inflater, R.layout.activity_black_comment, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static BlackCommentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BlackCommentActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (BlackCommentActivityBinding)bind(bindingComponent, view, R.layout.activity_black_comment);
    }
}
