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
    /** The product's rose count, its price and its badge. */
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvInfo;

    protected LayoutItemPrivatePayBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTitle, android.widget.TextView tvPrice, android.widget.TextView tvInfo) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvInfo = tvInfo;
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
