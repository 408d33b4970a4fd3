/*
 * Typed access to the item_vote layout, exposing its icon image view and text view as final
 * fields; it declares no bindable variables. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_vote, and bind wraps a view already inflated
 * from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

public abstract class ItemVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVoteIcon;

  @NonNull
  public final TextView tvVoteText;

  /**
   * Receives the two views already found by a subclass; the local field count is handed unchanged
   * to ViewDataBinding.
   */
  protected ItemVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVoteIcon, TextView tvVoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoteIcon = ivVoteIcon;
    this.tvVoteText = tvVoteText;
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false: the root comes back without a parent view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vote, null, false, bindingComponent);
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vote, root, attachToRoot, bindingComponent);
  }

  public static ItemVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects the view to come from item_vote.
    return (ItemVoteBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_vote);
  }
}
