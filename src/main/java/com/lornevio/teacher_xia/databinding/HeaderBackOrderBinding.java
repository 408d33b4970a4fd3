/*
 * Declares ten typed view fields for the back order header layout: eight text views and two radio
 * buttons. There are no bindable variables, so the binding only gives named access to views found
 * by id. The inflate overloads fill in DataBindingUtil's default component when none is given and
 * end in inflateInternal with R.layout.header_back_order; bind wraps a view that has already been
 * inflated.
 */
package com.lornevio.teacher_xia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lornevio.teacher_xia.R;

public abstract class HeaderBackOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView workNo;
    @NonNull
  public final android.widget.TextView agreementNo;
    @NonNull
  public final android.widget.TextView entrustNo;
    @NonNull
  public final android.widget.TextView cabinetNos;
    @NonNull
  public final android.widget.TextView consignor;
    @NonNull
  public final android.widget.TextView containerSpec;
    @NonNull
  public final android.widget.TextView goodsOwner;
    /**
     * These two radio buttons come from R.id.rb_back_bill_load and R.id.rb_back_bill_unload.
     */
    @NonNull
  public final android.widget.RadioButton loadRadio;
    @NonNull
  public final android.widget.RadioButton unloadRadio;
    @NonNull
  public final android.widget.TextView backType;

    /**
     * Parameter order is not slot order: the implementation passes slots 1 to 7 first, then 9 and
     * 10 for the radio buttons, and 8 for backType last.
     */
    protected HeaderBackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView workNo
        , android.widget.TextView agreementNo
        , android.widget.TextView entrustNo
        , android.widget.TextView cabinetNos
        , android.widget.TextView consignor
        , android.widget.TextView containerSpec
        , android.widget.TextView goodsOwner
        , android.widget.RadioButton loadRadio
        , android.widget.RadioButton unloadRadio
        , android.widget.TextView backType
        ) {
        // No observable fields are watched here; the implementation passes a local field count of
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.workNo = workNo;
        this.agreementNo = agreementNo;
        this.entrustNo = entrustNo;
        this.cabinetNos = cabinetNos;
        this.consignor = consignor;
        this.containerSpec = containerSpec;
        this.goodsOwner = goodsOwner;
        this.loadRadio = loadRadio;
        this.unloadRadio = unloadRadio;
        this.backType = backType;
    }
  @NonNull
  public static HeaderBackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated header is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static HeaderBackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the header, for example as a list
    // header.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HeaderBackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HeaderBackOrderBinding>inflateInternal(inflater, R.layout.header_back_order, null, false, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static HeaderBackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HeaderBackOrderBinding>inflateInternal(inflater, R.layout.header_back_order, root, attachToRoot, bindingComponent);
  }
  public static HeaderBackOrderBinding bind(@NonNull View view) {
    // Wraps an already inflated header view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static HeaderBackOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (HeaderBackOrderBinding)bind(bindingComponent, view, R.layout.header_back_order);
  }
}
