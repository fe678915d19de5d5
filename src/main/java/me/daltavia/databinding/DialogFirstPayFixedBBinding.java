/*
 * Typed binding of the layout dialog_first_pay_fixed_b. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogFirstPayFixedBBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract base with twelve public final view fields, each set once in the constructor, so callers
 * read views as binding.tvPrice and the references cannot change for the life of the binding.
 */
public abstract class DialogFirstPayFixedBBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFixPayButton;
    public final android.widget.ImageView ivFixedPayBackground;
    public final android.widget.ImageView ivPayClose;
    public final android.widget.ImageView ivPayTip;
    public final androidx.recyclerview.widget.RecyclerView rvGiftList;
    public final androidx.recyclerview.widget.RecyclerView rvPrices;
    public final com.obrovan.core.uikit.view.UiKitHrefTextView tvAgreement;
    public final android.widget.TextView tvFixPayButton;
    public final android.widget.TextView tvLimitBuy;
    public final android.widget.TextView tvOriginPrice;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceDesc;

    /**
     * Subclasses must pass views in this parameter order; several share a type, so a swapped pair
     * such as ivPayClose and ivPayTip would compile and silently store each view in the other's
     * field.
     */
    protected DialogFirstPayFixedBBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivFixPayButton,
            android.widget.ImageView ivFixedPayBackground,
            android.widget.ImageView ivPayClose,
            android.widget.ImageView ivPayTip,
            androidx.recyclerview.widget.RecyclerView rvGiftList,
            androidx.recyclerview.widget.RecyclerView rvPrices,
            com.obrovan.core.uikit.view.UiKitHrefTextView tvAgreement,
            android.widget.TextView tvFixPayButton,
            android.widget.TextView tvLimitBuy,
            android.widget.TextView tvOriginPrice,
            android.widget.TextView tvPrice,
            android.widget.TextView tvPriceDesc) {
        // localFieldCount sizes the runtime's table of observed fields;
        // DialogFirstPayFixedBBindingImpl passes 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.ivFixPayButton = ivFixPayButton;
        this.ivFixedPayBackground = ivFixedPayBackground;
        this.ivPayClose = ivPayClose;
        this.ivPayTip = ivPayTip;
        this.rvGiftList = rvGiftList;
        this.rvPrices = rvPrices;
        this.tvAgreement = tvAgreement;
        this.tvFixPayButton = tvFixPayButton;
        this.tvLimitBuy = tvLimitBuy;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
    }

    /**
     * Inflates dialog_first_pay_fixed_b through the binding runtime with the default component set
     * in DataBindingUtil; root supplies layout params and, when attachToRoot is true, becomes the
     * parent of the inflated view.
     */
    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_pay_fixed_b, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attach, so the returned root view is detached and has no layout params
     * from a parent; the caller adds it to a container itself.
     */
    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds or fetches the binding for a view that is the root of dialog_first_pay_fixed_b; the
     * cast holds because the mapper builds DialogFirstPayFixedBBindingImpl for that layout.
     */
    public static DialogFirstPayFixedBBinding bind(View view) {
        return (DialogFirstPayFixedBBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_pay_fixed_b);
    }
}
