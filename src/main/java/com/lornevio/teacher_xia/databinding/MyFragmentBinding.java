/*
 * Declares the typed surface of the binding for the fragment_my layout: public final view
 * references set once by the constructor, six bindable properties with getters, and abstract
 * setters that a concrete subclass implements. The static inflate and bind methods create or
 * attach the binding through ViewDataBinding and cast the result to this type, so callers work
 * only against this class. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornevio.teacher_xia.bean.UserInfo;
import com.lornevio.teacher_xia.ui.fragment.MyFragment;
import com.lornevio.teacher_xia.widgets.CircleImageView;

public abstract class MyFragmentBinding extends ViewDataBinding {

    /**
     * Each property is written only by the subclass setters and read back by the getters below;
     * the getters return null until a setter has run.
     */
    @android.databinding.Bindable
    protected MyFragment mFragment;
    @android.databinding.Bindable
    protected UserInfo mUserInfo;
    @android.databinding.Bindable
    protected Boolean mFlagOne;
    @android.databinding.Bindable
    protected Boolean mFlagTwo;
    @android.databinding.Bindable
    protected Boolean mFlagThree;
    @android.databinding.Bindable
    protected Boolean mFlagFour;

    /**
     * View references are handed in by the subclass constructor from its mapped array and never
     * change afterwards.
     */
    @android.support.annotation.NonNull
    public final android.view.View mRoot;
    @android.support.annotation.NonNull
    public final CircleImageView avatarImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView nameTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView phoneTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView emailTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView addressTextView;
    @android.support.annotation.NonNull
    public final android.widget.TextView signTextView;

    protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View mRoot
        , CircleImageView avatarImage
        , android.widget.TextView nameTextView
        , android.widget.TextView phoneTextView
        , android.widget.TextView emailTextView
        , android.widget.TextView addressTextView
        , android.widget.TextView signTextView
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.avatarImage = avatarImage;
        this.nameTextView = nameTextView;
        this.phoneTextView = phoneTextView;
        this.emailTextView = emailTextView;
        this.addressTextView = addressTextView;
        this.signTextView = signTextView;
    }
    /**
     * Setters are abstract so the concrete binding decides which dirty bits to mark and whether to
     * request a rebind.
     */
    public abstract void setFlagOne(@android.support.annotation.Nullable Boolean FlagOne);
    @android.support.annotation.Nullable
    public Boolean getFlagOne() {
        return mFlagOne;
    }
    public abstract void setFlagTwo(@android.support.annotation.Nullable Boolean FlagTwo);
    @android.support.annotation.Nullable
    public Boolean getFlagTwo() {
        return mFlagTwo;
    }
    public abstract void setFlagThree(@android.support.annotation.Nullable Boolean FlagThree);
    @android.support.annotation.Nullable
    public Boolean getFlagThree() {
        return mFlagThree;
    }
    public abstract void setFlagFour(@android.support.annotation.Nullable Boolean FlagFour);
    @android.support.annotation.Nullable
    public Boolean getFlagFour() {
        return mFlagFour;
    }
    public abstract void setUserInfo(@android.support.annotation.Nullable UserInfo UserInfo);
    @android.support.annotation.Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    public abstract void setFragment(@android.support.annotation.Nullable MyFragment Fragment);
    @android.support.annotation.Nullable
    public MyFragment getFragment() {
        return mFragment;
    }

    @android.support.annotation.NonNull
    public static MyFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static MyFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view gets no layout parameters from a
        // container and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static MyFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater,@android.support.annotation.Nullable Object component) {
        // inflateInternal creates the concrete binding registered for fragment_my; the cast
        // narrows it to this abstract type.
        return (MyFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.fragment_my, null, false, component);
    }

    @Deprecated
    @android.support.annotation.NonNull
    public static MyFragmentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,@android.support.annotation.Nullable Object component) {
        return (MyFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.lornevio.teacher_xia.R.layout.fragment_my, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of fragment_my instead of inflating a new one.
     */
    public static MyFragmentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyFragmentBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id, which is how the concrete
        // binding for that layout is chosen.
        return (MyFragmentBinding)bind(component, view, com.lornevio.teacher_xia.R.layout.fragment_my);
    }
}
