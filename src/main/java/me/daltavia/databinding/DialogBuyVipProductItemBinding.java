/*
 * Typed binding of the layout dialog_buy_vip_product_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogBuyVipProductItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract holder for the seven id-bearing views of one dialog_buy_vip_product_item.
 * DialogBuyVipProductItemBindingImpl supplies the views, and callers reach it through inflate or
 * bind.
 */
public abstract class DialogBuyVipProductItemBinding extends ViewDataBinding {
    /**
     * Typed only as View, so layout-specific methods need a cast by the caller.
     */
    public final android.view.View clBuyVipProduct;
    public final android.widget.TextView tvNewVipDuration;
    public final android.widget.TextView tvNewVipPrice;
    public final android.widget.TextView tvNewVipPriceMonth;
    public final android.widget.TextView tvNewVipPriceTotal;
    public final android.widget.TextView tvNewVipPriceUnit;
    /**
     * A StateTextView rather than a plain TextView; the Impl casts slot 7 to this class, so the
     * layout XML must use it for this id.
     */
    public final com.obrovan.core.uikit.view.stateview.StateTextView tvNewVipTag;

    protected DialogBuyVipProductItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View clBuyVipProduct,
            android.widget.TextView tvNewVipDuration,
            android.widget.TextView tvNewVipPrice,
            android.widget.TextView tvNewVipPriceMonth,
            android.widget.TextView tvNewVipPriceTotal,
            android.widget.TextView tvNewVipPriceUnit,
            com.obrovan.core.uikit.view.stateview.StateTextView tvNewVipTag) {
        // The Impl passes 0 observed fields, so no observer slots are set up.
        super(bindingComponent, root, localFieldCount);
        this.clBuyVipProduct = clBuyVipProduct;
        this.tvNewVipDuration = tvNewVipDuration;
        this.tvNewVipPrice = tvNewVipPrice;
        this.tvNewVipPriceMonth = tvNewVipPriceMonth;
        this.tvNewVipPriceTotal = tvNewVipPriceTotal;
        this.tvNewVipPriceUnit = tvNewVipPriceUnit;
        this.tvNewVipTag = tvNewVipTag;
    }

    public static DialogBuyVipProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false applies the parent's layout params without
        // adding the view, which suits containers that attach the view themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip_product_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBuyVipProductItemBinding inflate(LayoutInflater inflater) {
        // Null parent: the root's layout_ attributes are not applied until the view is added with
        // params.
        return inflate(inflater, null, false);
    }

    public static DialogBuyVipProductItemBinding bind(View view) {
        // Only valid on a view inflated from dialog_buy_vip_product_item; the generic result is
        // cast to this type.
        return (DialogBuyVipProductItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_vip_product_item);
    }
}
