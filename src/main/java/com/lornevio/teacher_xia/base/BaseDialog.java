/*
 * Dialog fragment base that inflates its content through data binding in onCreateView and hands
 * the binding to subclasses. initViews runs from onViewCreated, so binding is already set when
 * subclasses use it.
 */
package com.lornevio.teacher_xia.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Dialog fragment whose content is the data-bound layout getLayoutId(); initViews() runs once the views exist.
public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {
    protected B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to its
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, once per view creation. It runs again if the view is
        // rebuilt.
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();
}
