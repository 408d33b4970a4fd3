/*
 * Exposes the views of the header_main_page layout, a BGABanner and seven TextViews, as final
 * fields that only the constructor sets; it declares no bindable variables. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.header_main_page, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornevio.teacher_xia.R;

public abstract class HeaderMainPageBinding extends ViewDataBinding {
  @NonNull
  public final cn.bingoogolapple.bgabanner.BGABanner banner;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Stores the views in the order given; a caller must pass the banner first and then the
   * TextViews in first-to-seventh order, because the parameters share a type and a swap would not
   * be caught at compile time.
   */
  protected HeaderMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.bingoogolapple.bgabanner.BGABanner banner, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView, TextView seventhTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

  /**
   * Goes through the (inflater, component) overload, so the view is inflated with no parent and is
   * not attached.
   */
  @NonNull
  public static HeaderMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot reach inflateInternal unchanged; the layout id is fixed to
    // header_main_page.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_main_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.header_main_page, null, false, component);
  }

  /**
   * Binds an already inflated header_main_page view using the default component.
   */
  public static HeaderMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderMainPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view came from header_main_page, so that bind returns this type.
    return (HeaderMainPageBinding)ViewDataBinding.bind(component, view, R.layout.header_main_page);
  }
}
