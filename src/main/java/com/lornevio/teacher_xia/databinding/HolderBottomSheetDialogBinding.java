/*
 * Abstract binding for a bottom sheet dialog layout with two container rows, four radio buttons, a
 * radio group and two RecyclerViews. Its one bindable value is a FilterSheetHelper: the subclass
 * implements setHolder and writes mHolder, and getHolder reads it back. The static inflate and
 * bind factories resolve the holder_bottom_sheet_dialog layout through ViewDataBinding and cast
 * the result to this type.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lornevio.teacher_xia.R;
import com.lornevio.teacher_xia.ui.holder.FilterSheetHelper;

public abstract class HolderBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbFirst;

  @NonNull
  public final RadioButton rbSecond;

  @NonNull
  public final RadioButton rbThird;

  @NonNull
  public final RadioButton rbFourth;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  /**
   * Null until the subclass's setHolder runs; this class never writes it.
   */
  @Bindable
  protected FilterSheetHelper mHolder;

  /**
   * Views are stored in parameter order. The four RadioButtons share a type, as do the two
   * RecyclerViews, so swapping them compiles but changes which field holds which view.
   */
  protected HolderBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop, LinearLayout llBottom, RadioButton rbFirst,
      RadioButton rbSecond, RadioButton rbThird, RadioButton rbFourth, RadioGroup rgGroup,
      RecyclerView rvFirst, RecyclerView rvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.rbThird = rbThird;
    this.rbFourth = rbFourth;
    this.rgGroup = rgGroup;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
  }

  public abstract void setHolder(@Nullable FilterSheetHelper holder);

  @Nullable
  public FilterSheetHelper getHolder() {
    return mHolder;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). All of them reach ViewDataBinding.inflateInternal
   * with this layout.
   */
  @NonNull
  public static HolderBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and a null parent, leaving the inflated view
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; the caller's parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws ClassCastException if inflateInternal returns a binding of another type for this
    // layout.
    return (HolderBottomSheetDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_bottom_sheet_dialog, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HolderBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HolderBottomSheetDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.holder_bottom_sheet_dialog, null, false, bindingComponent);
  }

  public static HolderBottomSheetDialogBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (HolderBottomSheetDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.holder_bottom_sheet_dialog);
  }
}
