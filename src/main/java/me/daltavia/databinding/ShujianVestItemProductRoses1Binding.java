/*
 * Gives typed access to a rose product item. Its views are the outer constraint layout, top and
 * bottom content rows, texts for extra, price description, amount, description, name tag and
 * original price, a buy button and an icon. It also carries one data variable, a Product, which is
 * read through getModel. The model is written through the abstract setModel so the subclass can
 * raise its dirty flag and schedule a rebind. All inflate and bind methods pass the same layout id
 * to the library, which returns that subclass.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

public abstract class ShujianVestItemProductRoses1Binding extends ViewDataBinding {
  public final ConstraintLayout itemProductsLayout;

  public final LinearLayout itemProductsRosesContentBottomLayout;

  public final LinearLayout itemProductsRosesContentTopLayout;

  public final TextView itemProductsRosesExtra;

  public final StateTextView textPriceExtraDesc;

  public final TextView daltaviaRosesAmount;

  public final Button daltaviaRosesBuyBtn;

  public final TextView daltaviaRosesDescTv;

  public final ImageView daltaviaRosesItemIcon;

  public final TextView daltaviaRosesNameTagTv;

  public final TextView daltaviaRosesOriginPriceTv;

  /**
   * Last model handed to setModel. It stays null until one is set, and the subclass binds null as
   * empty texts and hidden rows.
   */
  public Product mModel;

  /**
   * Views arrive in alphabetical order. The subclass takes each one from its array slot, so the
   * order here and in the subclass's call must match.
   */
  public ShujianVestItemProductRoses1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemProductsLayout,
      LinearLayout itemProductsRosesContentBottomLayout,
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
   * @return The data binding.
   */
  public static ShujianVestItemProductRoses1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  public static ShujianVestItemProductRoses1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean) inflate(inflater, root, attachToRoot)}
   *             or {@link #inflate(LayoutInflater) inflate(inflater)} instead.
   * @return The new instance of generated binding.
   */
  @Deprecated
  public static ShujianVestItemProductRoses1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShujianVestItemProductRoses1Binding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_item_product_roses_1, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater) inflate(inflater)}
   *             instead.
   * @return The new instance of generated binding.
   */
  @Deprecated
  public static ShujianVestItemProductRoses1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return (ShujianVestItemProductRoses1Binding) ViewDataBinding.inflateInternal(inflater, me.daltavia.R.layout.shujian_vest_item_product_roses_1, null, false, component);
  }

  /**
   * @return The data binding.
   */
  public static ShujianVestItemProductRoses1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View) bind(view)}
   *             instead.
   * @return The generated binding.
   */
  @Deprecated
  public static ShujianVestItemProductRoses1Binding bind(View view,
      Object component) {
    // Wraps a view already inflated from this layout; its existing child views are referenced
    // rather than recreated.
    return (ShujianVestItemProductRoses1Binding)bind(component, view, me.daltavia.R.layout.shujian_vest_item_product_roses_1);
  }

  /**
   * Returns the field directly, so it reflects the latest setModel even before executeBindings has
   * pushed that model to the views.
   */
  public Product getModel() {
    return mModel;
  }

  /**
   * Implementations store the model and request a rebind. Assigning mModel directly skips the
   * subclass's dirty flag, so the views would not refresh.
   */
  public abstract void setModel(Product model);
}
