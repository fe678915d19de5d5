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

public abstract class DialogFirstPayFixedBBinding extends ViewDataBinding {
    public final android.widget.TextView ivFixPayButton;
    public final android.view.View ivFixedPayBackground;
    public final android.view.View ivPayClose;
    public final android.view.View ivPayTip;
    public final androidx.recyclerview.widget.RecyclerView rvGiftList;
    public final android.view.View rvPrices;
    public final android.view.View tvAgreement;
    public final android.widget.TextView tvFixPayButton;
    public final android.widget.TextView tvLimitBuy;
    public final android.widget.TextView tvOriginPrice;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceDesc;

    protected DialogFirstPayFixedBBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView ivFixPayButton,
            android.view.View ivFixedPayBackground,
            android.view.View ivPayClose,
            android.view.View ivPayTip,
            androidx.recyclerview.widget.RecyclerView rvGiftList,
            android.view.View rvPrices,
            android.view.View tvAgreement,
            android.widget.TextView tvFixPayButton,
            android.widget.TextView tvLimitBuy,
            android.widget.TextView tvOriginPrice,
            android.widget.TextView tvPrice,
            android.widget.TextView tvPriceDesc) {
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

    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_pay_fixed_b, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFirstPayFixedBBinding bind(View view) {
        return (DialogFirstPayFixedBBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_pay_fixed_b);
    }
}
