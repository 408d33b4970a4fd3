/*
 * Holds references to the activity_invoice_detail views: a root layout and eight TextViews. It
 * also declares two bindable variables, a title string and an invoice header record, each pairing
 * an abstract setter with a getter that only reads its field. Unlike the add-invoice binding, it
 * has no activity variable. Instances come from inflateView or bindView, and each resolves to the
 * same layout id before casting the result.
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
import android.widget.TextView;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView taxNumberText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView bankText;
  @NonNull
  public final TextView accountText;
  @NonNull
  public final TextView emailText;
  @NonNull
  public final TextView typeText;
  @Bindable
  protected String invoiceTitle;
  @Bindable
  protected InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo;

  /**
   * All nine views are stored as given with no null check, so the caller must pass the views found
   * in the inflated tree.
   */
  protected InvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, TextView taxNumberText, TextView addressText,
      TextView phoneText, TextView bankText, TextView accountText, TextView emailText,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.taxNumberText = taxNumberText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.bankText = bankText;
    this.accountText = accountText;
    this.emailText = emailText;
    this.typeText = typeText;
  }

  /**
   * getInvoiceTitle returns null until a subclass's implementation of this setter stores a value
   * in the field.
   */
  public abstract void setInvoiceTitle(@Nullable String invoiceTitle);

  @Nullable
  public String getInvoiceTitle() {
    return invoiceTitle;
  }

  public abstract void setInvoiceHeaderInfo(
      @Nullable InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo);

  @Nullable
  public InvoiceHeaderList.InvoiceHeaderInfo getInvoiceHeaderInfo() {
    return invoiceHeaderInfo;
  }

  @NonNull
  public static InvoiceDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a parent in order to inflate the layout and set it as the top-level view.
   */
  @NonNull
  public static InvoiceDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated four-argument form with DataBindingUtil's default component, so
    // both paths inflate activity_invoice_detail the same way.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the root's layout parameters from the file are not applied
    // against any container.
    return (InvoiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static InvoiceDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (InvoiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_detail, parent, attachToParent, _bindingComponent);
  }

  public static InvoiceDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDetailBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Attaches to a view tree that already exists. The cast fails if the library returns a binding
    // of another type.
    return (InvoiceDetailBinding)bind(_bindingComponent, view, R.layout.activity_invoice_detail);
  }
}
