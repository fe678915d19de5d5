/*
 * Declares the view references and the Product model for a product list item built from layout i9,
 * and leaves setModel to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflate or ViewDataBinding.bind with that same layout, and the result is cast to
 * this type. The forms without a component pass DataBindingUtil's default component. The forms
 * that take a component are marked deprecated and pass it through unchanged.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

/**
 * Abstract, so instances come from ViewDataBinding.inflate or bind, which build the concrete
 * subclass for i9.
 */
public abstract class YouyuVestItemProductRoses1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemProductsLayout;

  @NonNull
  public final LinearLayout itemProductsRosesContentBottomLayout;

  @NonNull
  public final LinearLayout itemProductsRosesContentTopLayout;

  @NonNull
  public final TextView itemProductsRosesExtra;

  @NonNull
  public final StateTextView textPriceExtraDesc;

  @NonNull
  public final TextView daltaviaRosesAmount;

  @NonNull
  public final Button daltaviaRosesBuyBtn;

  @NonNull
  public final TextView daltaviaRosesDescTv;

  @NonNull
  public final ImageView daltaviaRosesItemIcon;

  @NonNull
  public final StateTextView daltaviaRosesNameTagTv;

  @NonNull
  public final TextView daltaviaRosesOriginPriceTv;

  @NonNull
  public final TextView daltaviaRosesSubtitle;

  /**
   * Last model handed to setModel; getModel returns it as stored, and it is null until setModel is
   * first called.
   */
  public Product mModel;

  public YouyuVestItemProductRoses1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemProductsLayout,
      LinearLayout itemProductsRosesContentBottomLayout,
      LinearLayout itemProductsRosesContentTopLayout, TextView itemProductsRosesExtra,
      StateTextView textPriceExtraDesc, TextView daltaviaRosesAmount, Button daltaviaRosesBuyBtn,
      TextView daltaviaRosesDescTv, ImageView daltaviaRosesItemIcon, StateTextView daltaviaRosesNameTagTv,
      TextView daltaviaRosesOriginPriceTv, TextView daltaviaRosesSubtitle) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemProductsLayout = itemProductsLayout;
    this.itemProductsRosesContentBottomLayout = itemProductsRosesContentBottomLayout;
    this.itemProductsRosesContentTopLayout = itemProductsRosesContentTopLayout;
    this.itemProductsRosesExtra = itemProductsRosesExtra;
    this.textPriceExtraDesc = textPriceExtraDesc;
    this.daltaviaRosesAmount = daltaviaRosesAmount;
    this.daltaviaRosesBuyBtn = daltaviaRosesBuyBtn;
    this.daltaviaRosesDescTv = daltaviaRosesDescTv;
    this.daltaviaRosesItemIcon = daltaviaRosesItemIcon;
    this.daltaviaRosesNameTagTv = daltaviaRosesNameTagTv;
    this.daltaviaRosesOriginPriceTv = daltaviaRosesOriginPriceTv;
    this.daltaviaRosesSubtitle = daltaviaRosesSubtitle;
  }

  /**
   * The implementation stores the model and schedules a rebind; the views are filled from it only
   * when bindings execute.
   */
  public abstract void setModel(@Nullable Product model);

  @Nullable
  public Product getModel() {
    return mModel;
  }

  @NonNull
  public static YouyuVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root also supplies layout params
    // for the item's root element when given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouyuVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (YouyuVestItemProductRoses1Binding)ViewDataBinding.inflate(inflater, me.daltavia.R.layout.i9, root, attachToRoot, component);
  }

  @NonNull
  public static YouyuVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouyuVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root element of i9 are not applied and the
    // caller must add the view itself.
    return (YouyuVestItemProductRoses1Binding)ViewDataBinding.inflate(inflater, me.daltavia.R.layout.i9, null, false, component);
  }

  /**
   * For a view already inflated from i9, such as one recycled in a list; uses the default
   * component.
   */
  public static YouyuVestItemProductRoses1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouyuVestItemProductRoses1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an i9 layout for the cast to this type to hold.
    return (YouyuVestItemProductRoses1Binding)ViewDataBinding.bind(component, view, me.daltavia.R.layout.i9);
  }
}
