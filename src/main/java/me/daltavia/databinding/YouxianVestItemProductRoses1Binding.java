/*
 * Declares the typed handle for the rose product item layout: ten final view references, a Product
 * model slot, and static factories that either inflate R.layout.youxian_vest_item_product_roses_1 or
 * wrap a view already inflated from it. Every factory goes through ViewDataBinding and casts the
 * result, so the concrete subclass registered for this layout decides what comes back. The views
 * are filled only once a Product has been pushed through setModel and the next binding pass has
 * run.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;

import me.daltavia.R;

/**
 * Abstract because ViewDataBinding's rebinding hooks, such as executeBindings, are left to the
 * subclass, which also decides how setModel marks views dirty.
 */
public abstract class YouxianVestItemProductRoses1Binding extends ViewDataBinding {
    public final StateRelativeLayout itemProductsLayout;
    public final TextView itemProductsRosesExtra;
    public final StateRelativeLayout ivIconBg;
    public final TextView daltaviaRosesAmount;
    public final Button daltaviaRosesBuyBtn;
    public final ImageView daltaviaRosesItemIcon;
    public final StateTextView daltaviaRosesNameTagTv;
    public final TextView daltaviaRosesOriginPriceTv;
    public final TextView daltaviaRosesSubtitle;
    public final StateTextView textPriceExtraDesc;
    /**
     * Written only through setModel in the subclass and null until then; the binding pass treats a
     * null model as every text and the image being null.
     */
    public Product model;

    /**
     * Uses the default DataBindingComponent. The view is expected to be the root inflated from
     * this layout, since the result is cast to this type.
     */
    public static YouxianVestItemProductRoses1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouxianVestItemProductRoses1Binding bind(View view, Object obj) {
        return (YouxianVestItemProductRoses1Binding)ViewDataBinding.bind(obj, view, R.layout.youxian_vest_item_product_roses_1);
    }

    /**
     * Parameters are positional, and textPriceExtraDesc comes fourth, ahead of daltaviaRosesAmount,
     * unlike the field order above. The subclass passes views by array index into this exact
     * order, so reordering parameters would silently swap same-typed views such as the TextViews.
     */
    public YouxianVestItemProductRoses1Binding(Object obj, View view, int localFieldCount, StateRelativeLayout itemProductsLayout, TextView itemProductsRosesExtra, StateRelativeLayout ivIconBg, StateTextView textPriceExtraDesc, TextView daltaviaRosesAmount, Button daltaviaRosesBuyBtn, ImageView daltaviaRosesItemIcon, StateTextView daltaviaRosesNameTagTv, TextView daltaviaRosesOriginPriceTv, TextView daltaviaRosesSubtitle) {
        super(obj, view, localFieldCount);
        this.itemProductsLayout = itemProductsLayout;
        this.itemProductsRosesExtra = itemProductsRosesExtra;
        this.ivIconBg = ivIconBg;
        this.textPriceExtraDesc = textPriceExtraDesc;
        this.daltaviaRosesAmount = daltaviaRosesAmount;
        this.daltaviaRosesBuyBtn = daltaviaRosesBuyBtn;
        this.daltaviaRosesItemIcon = daltaviaRosesItemIcon;
        this.daltaviaRosesNameTagTv = daltaviaRosesNameTagTv;
        this.daltaviaRosesOriginPriceTv = daltaviaRosesOriginPriceTv;
        this.daltaviaRosesSubtitle = daltaviaRosesSubtitle;
    }

    /**
     * root supplies layout params for the inflated row; with attachToRoot false the row is
     * returned without being added to root.
     */
    public static YouxianVestItemProductRoses1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouxianVestItemProductRoses1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (YouxianVestItemProductRoses1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.youxian_vest_item_product_roses_1, root, attachToRoot, component);
    }

    /**
     * Inflates with a null root and attachToRoot false, so the row has no parent and no
     * parent-derived layout params.
     */
    public static YouxianVestItemProductRoses1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouxianVestItemProductRoses1Binding inflate(LayoutInflater inflater, Object component) {
        return (YouxianVestItemProductRoses1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.youxian_vest_item_product_roses_1, null, false, component);
    }

    /**
     * The shown implementation stores the product and schedules a rebind, so the views change on
     * the next binding pass, not during this call.
     */
    public abstract void setModel(Product product);

    public Product getModel() {
        return this.model;
    }
}
