/*
 * Holds typed references to four views of the activity_search_driver_info layout (two EditTexts, a
 * ScrollView and a TextView) and one bindable String variable. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which builds the concrete subclass. That subclass fills
 * the view fields through the constructor and implements setText, whose value getText reads back.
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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

public abstract class SearchDriverInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCondition;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ScrollView svResult;

  /**
   * Bindable variable written by the subclass's setText; null until that runs.
   */
  @Bindable
  protected String text;

  @NonNull
  public final TextView tvTrumpet;

  /**
   * The two EditText parameters share a type, so argument order alone ties etCondition and etName
   * to the right views.
   */
  protected SearchDriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCondition, EditText etName, ScrollView svResult, TextView tvTrumpet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCondition = etCondition;
    this.etName = etName;
    this.svResult = svResult;
    this.tvTrumpet = tvTrumpet;
  }

  /**
   * The implementation must store the value and schedule a rebind so it reaches the views.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Delegates with DataBindingUtil's default component and no parent, so the tree is detached.
   */
  @NonNull
  public static SearchDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (SearchDriverInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_driver_info, null, false, _bindingComponent);
  }

  /**
   * Give the parent so layout params come from it; attachToRoot true also inserts the tree.
   */
  @NonNull
  public static SearchDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (SearchDriverInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_driver_info, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_search_driver_info instead of creating one.
   */
  public static SearchDriverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDriverInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (SearchDriverInfoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_search_driver_info);
  }
}
