/*
 * Typed binding of the layout layout_item_private_pay: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LayoutItemPrivatePayBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class LayoutItemPrivatePayBinding extends ViewDataBinding {
    protected LayoutItemPrivatePayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutItemPrivatePayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_private_pay, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemPrivatePayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemPrivatePayBinding bind(View view) {
        return (LayoutItemPrivatePayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_private_pay);
    }
}
