/*
 * Holds direct references to eleven views of the roses product item layout, plus the Product last
 * given to it. Callers get an instance from an inflate or bind factory, then call setModel.
 * setModel is abstract, so a concrete subclass decides how the Product's strings become text,
 * images and visibility, while ViewDataBinding schedules the view update. All four inflate
 * overloads and both bind overloads end in ViewDataBinding helpers keyed by the same layout
 * resource, so each instance always wraps that one layout.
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
import me.daltavia.R;


public abstract class SihuaVestItemProductRoses1Binding extends ViewDataBinding {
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
  public final TextView daltaviaRosesNameTagTv;

  @NonNull
  public final TextView daltaviaRosesOriginPriceTv;

  /**
   * Holds the Product most recently passed to setModel. Assigning this public field directly does
   * not mark the binding dirty, so the views only change when setModel is used.
   */
  public Product mModel;

  /**
   * The subclass passes views in exactly this parameter order, read out of its bindings array, so
   * each reference lands in the field of the same name. _localFieldCount is the number of
   * observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  public SihuaVestItemProductRoses1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemProductsLayout, LinearLayout itemProductsRosesContentBottomLayout,
      LinearLayout itemProductsRosesContentTopLayout, TextView itemProductsRosesExtra,
      StateTextView textPriceExtraDesc, TextView daltaviaRosesAmount, Button daltaviaRosesBuyBtn,
      TextView daltaviaRosesDescTv, ImageView daltaviaRosesItemIcon, TextView daltaviaRosesNameTagTv,
      TextView daltaviaRosesOriginPriceTv) {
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
  }

  /**
   * Null is accepted. The implementation then reads every displayed value as null.
   */
  public abstract void setModel(@Nullable Product model);

  @Nullable
  public Product getModel() {
    // Returns whatever setModel stored last, or null before the first call.
    return mModel;
  }

  @NonNull
  public static SihuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one, then takes the
    // same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SihuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SihuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // the parent context for inflation.
    return ViewDataBinding.<SihuaVestItemProductRoses1Binding>inflateInternal(inflater, R.layout.sihua_vest_item_product_roses_1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SihuaVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SihuaVestItemProductRoses1Binding>inflateInternal(inflater, R.layout.sihua_vest_item_product_roses_1, null, false, bindingComponent);
  }

  public static SihuaVestItemProductRoses1Binding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SihuaVestItemProductRoses1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SihuaVestItemProductRoses1Binding)bind(bindingComponent, view, R.layout.sihua_vest_item_product_roses_1);
  }
}
