/*
 * Typed binding of the layout item_custom_price: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemCustomPriceBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ItemCustomPriceBinding extends ViewDataBinding {
    protected ItemCustomPriceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemCustomPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_price, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCustomPriceBinding bind(View view) {
        return (ItemCustomPriceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_custom_price);
    }
}
