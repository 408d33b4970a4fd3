/*
 * Holds the views and two bindable values (an activity and a keyword string) for the
 * activity_black_list_search layout: two RelativeLayouts, two LinearLayouts, two RecyclerViews, an
 * ImageView, two TextViews, an EditText and a SmartRefreshLayout. The constructor only stores the
 * view references it receives, in final fields. The setters are abstract and left to a subclass,
 * while the getters read the protected fields directly. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout id, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.refactor.blacklist.XYLBlackListSearchActivity;

public abstract class BlackListSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView cancelText;

  @Bindable
  protected XYLBlackListSearchActivity activity;

  /**
   * Same rule as activity: a subclass assigns it, getKeyword reads it back, and it is null until
   * set.
   */
  @Bindable
  protected String keyword;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. Each view must already be resolved
   * from the inflated layout, because the fields are final and this is the only place they are
   * set.
   */
  protected BlackListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchBar, ImageView clearButton, RecyclerView resultsList,
      LinearLayout resultsLayout, RelativeLayout historyLayout, TextView historyTitle,
      RecyclerView historyList, SmartRefreshLayout refreshLayout, LinearLayout contentLayout,
      EditText searchInput, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.clearButton = clearButton;
    this.resultsList = resultsList;
    this.resultsLayout = resultsLayout;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.historyList = historyList;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
  }

  public abstract void setActivity(@Nullable XYLBlackListSearchActivity activity);

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public XYLBlackListSearchActivity getActivity() {
    return activity;
  }

  @Nullable
  public String getKeyword() {
    return keyword;
  }

  /**
   * Delegates to the (inflater, component) overload, so the view comes back with no parent and is
   * not attached.
   */
  @NonNull
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; root and attachToRoot go through to inflateInternal unchanged.
   */
  @NonNull
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads inflate the same layout id; they differ only in whether a parent
    // and an attach flag are passed through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list_search, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view is expected to come from
   * activity_black_list_search.
   */
  public static BlackListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind produced a binding for this layout id.
    return (BlackListSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_black_list_search);
  }
}
