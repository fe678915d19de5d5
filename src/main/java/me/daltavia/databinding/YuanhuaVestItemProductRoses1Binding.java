/*
 * Holds typed references to the views of the rose-product list item and the Product it displays.
 * Each static inflate or bind overload ends in inflateInternal or bind with the
 * yuanhua_vest_item_product_roses1 layout. When no component is given, DataBindingUtil's default
 * is filled in. A subclass such as YuanhuaVestItemProductRoses1BindingImpl passes the resolved
 * views to the constructor and implements setModel, which stores mModel and schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

import me.daltavia.R;

public abstract class YuanhuaVestItemProductRoses1Binding extends ViewDataBinding {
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
   * Null until a model is set. getModel returns whatever was last stored here.
   */
  @Bindable
  public Product mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * stored without checks, so the subclass's call must match this order; several share a type, so
   * a swap would still compile.
   */
  public YuanhuaVestItemProductRoses1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemProductsLayout,
      LinearLayout itemProductsRosesContentBottomLayout,
      LinearLayout itemProductsRosesContentTopLayout, TextView itemProductsRosesExtra,
      StateTextView textPriceExtraDesc, TextView daltaviaRosesAmount, Button daltaviaRosesBuyBtn,
      TextView daltaviaRosesDescTv, ImageView daltaviaRosesItemIcon,
      StateTextView daltaviaRosesNameTagTv, TextView daltaviaRosesOriginPriceTv,
      TextView daltaviaRosesSubtitle) {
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
   * The implementation in this document also raises a dirty flag and requests a rebind, so the
   * views update later rather than during the call.
   */
  public abstract void setModel(@Nullable Product model);

  @Nullable
  public Product getModel() {
    // Returns null before any setModel call.
    return mModel;
  }

  @NonNull
  public static YuanhuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YuanhuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YuanhuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<YuanhuaVestItemProductRoses1Binding>inflateInternal(inflater, R.layout.yuanhua_vest_item_product_roses_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YuanhuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item root's layout params from the XML are not applied at
    // inflation.
    return ViewDataBinding.<YuanhuaVestItemProductRoses1Binding>inflateInternal(inflater, R.layout.yuanhua_vest_item_product_roses_1, null, false, component);
  }

  public static YuanhuaVestItemProductRoses1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YuanhuaVestItemProductRoses1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout resource.
    return (YuanhuaVestItemProductRoses1Binding)bind(component, view, R.layout.yuanhua_vest_item_product_roses_1);
  }
}
