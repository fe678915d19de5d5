/*
 * Binding for the shunban_vest_item_product_roses1 layout. It adds one bound variable, a Product
 * held in model, to the view fields. The concrete subclass reacts to setModel by copying the
 * product's fields into the views on the next binding pass. The static factories work like those
 * of the other bindings: each ends in ViewDataBinding.inflate or ViewDataBinding.bind with this
 * layout resource, and the overloads without a component use the default component.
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

public abstract class ShunbanVestItemProductRoses1Binding extends ViewDataBinding {
    /**
     * Holds the last Product given to setModel and may be null; getModel returns it as-is.
     */
    public Product model;

    public final ConstraintLayout itemProductsLayout;

    public final LinearLayout itemProductsRosesContentBottomLayout;
    public final LinearLayout itemProductsRosesContentTopLayout;
    public final TextView itemProductsRosesExtra;
    public final StateTextView textPriceExtraDesc;
    public final TextView daltaviaRosesAmount;
    public final Button daltaviaRosesBuyBtn;
    public final TextView daltaviaRosesDescTv;
    public final ImageView daltaviaRosesItemIcon;
    public final StateTextView daltaviaRosesNameTagTv;
    public final TextView daltaviaRosesOriginPriceTv;

    /**
     * Stores each view argument unchanged; nothing reads model here, so it stays null until
     * setModel is called.
     */
    public ShunbanVestItemProductRoses1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemProductsLayout,
      LinearLayout itemProductsRosesContentBottomLayout,
      LinearLayout itemProductsRosesContentTopLayout,
      TextView itemProductsRosesExtra,
      StateTextView textPriceExtraDesc,
      TextView daltaviaRosesAmount,
      Button daltaviaRosesBuyBtn,
      TextView daltaviaRosesDescTv,
      ImageView daltaviaRosesItemIcon,
      StateTextView daltaviaRosesNameTagTv,
      TextView daltaviaRosesOriginPriceTv) {
      super(_bindingComponent, _root, _localFieldCount);this.itemProductsLayout = itemProductsLayout;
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
     * The implementation stores the product, marks dirty bit 0x1 and requests a rebind, so the
     * views change on the next pass and not inside this call.
     */
    public abstract void setModel(@Nullable Product model);
    /**
     * Returns the stored reference, not a copy.
     */
    @Nullable public Product getModel() {
        return this.model;
    }


    /**
     * root may be null; attachToRoot decides whether the inflated root is added to it.
     */
    public static ShunbanVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    public static ShunbanVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ShunbanVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout resource belonging to this binding type.
        return (ShunbanVestItemProductRoses1Binding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_item_product_roses_1, root, attachToRoot, component);
    }

    @Deprecated
    public static ShunbanVestItemProductRoses1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShunbanVestItemProductRoses1Binding) ViewDataBinding.inflate(inflater, R.layout.shunban_vest_item_product_roses_1, null, false, component);
    }

    /**
     * Wraps an already inflated root of this layout and uses the default component.
     */
    public static ShunbanVestItemProductRoses1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShunbanVestItemProductRoses1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ShunbanVestItemProductRoses1Binding) ViewDataBinding.bind(component, view, R.layout.shunban_vest_item_product_roses_1);
    }
}
