/*
 * Binds the activity_add_invoice layout to Java fields. The constructor receives the views already
 * found in the tree and keeps them as final references. Three bindable variables, a title string,
 * the invoice header record and the activity, stay null until a subclass or package code assigns
 * them. Callers get an instance from inflateView, which builds a fresh view tree, or bindView,
 * which wraps an existing one. Every overload ends in a cast of the library result to this type.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.kyleduo.switchbutton.SwitchButton;
import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.bean.InvoiceHeaderList;
import com.lornevio.teacher_xia.ui.activity.AddInvoiceActivity;

public abstract class AddInvoiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputText;
  @NonNull
  public final LinearLayout companyLayout;
  @NonNull
  public final LinearLayout personalLayout;
  @NonNull
  public final RadioButton companyRadio;
  @NonNull
  public final RadioButton personalRadio;
  @NonNull
  public final RadioGroup typeGroup;
  @NonNull
  public final SwitchButton switchButton;
  @Bindable
  protected String invoiceTitle;
  @Bindable
  protected InvoiceHeaderList.InvoiceHeaderInfo invoiceHeaderInfo;
  @Bindable
  protected AddInvoiceActivity addInvoiceActivity;

  /**
   * The view arguments must come from the inflated activity_add_invoice tree, as no null check is
   * made. _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected AddInvoiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, LinearLayout companyLayout, LinearLayout personalLayout,
      RadioButton companyRadio, RadioButton personalRadio, RadioGroup typeGroup,
      SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.companyLayout = companyLayout;
    this.personalLayout = personalLayout;
    this.companyRadio = companyRadio;
    this.personalRadio = personalRadio;
    this.typeGroup = typeGroup;
    this.switchButton = switchButton;
  }

  /**
   * The setter is abstract and the getter only reads the protected field, so getInvoiceTitle sees
   * a value only after a subclass's setter has stored it there.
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

  public abstract void setAddInvoiceActivity(@Nullable AddInvoiceActivity addInvoiceActivity);

  @Nullable
  public AddInvoiceActivity getAddInvoiceActivity() {
    return addInvoiceActivity;
  }

  @NonNull
  public static AddInvoiceActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a parent in order to inflate the layout and set it as the top-level view.
   */
  @NonNull
  public static AddInvoiceActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddInvoiceActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and false attach flag the root becomes a free-standing view. The cast
    // fails if the library returns a binding of another type.
    return (AddInvoiceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_invoice, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddInvoiceActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (AddInvoiceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_invoice, parent, attachToParent, _bindingComponent);
  }

  public static AddInvoiceActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddInvoiceActivityBinding bindView(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // bind looks up the binding for this layout over an existing view instead of inflating a new
    // one.
    return (AddInvoiceActivityBinding)bind(_bindingComponent, view, R.layout.activity_add_invoice);
  }
}
