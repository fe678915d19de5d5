/*
 * Typed binding of the layout fragment_custom_price: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentCustomPriceBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class FragmentCustomPriceBinding extends ViewDataBinding {
    protected FragmentCustomPriceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentCustomPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_price, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomPriceBinding bind(View view) {
        return (FragmentCustomPriceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_custom_price);
    }
}
