/*
 * Typed binding of the layout dialog_buy_vip_product_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogBuyVipProductItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogBuyVipProductItemBinding extends ViewDataBinding {
    protected DialogBuyVipProductItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogBuyVipProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip_product_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBuyVipProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBuyVipProductItemBinding bind(View view) {
        return (DialogBuyVipProductItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_vip_product_item);
    }
}
