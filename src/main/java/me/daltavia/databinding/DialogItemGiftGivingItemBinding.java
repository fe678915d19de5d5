/*
 * Typed binding of the layout dialog_item_gift_giving_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogItemGiftGivingItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogItemGiftGivingItemBinding extends ViewDataBinding {
    protected DialogItemGiftGivingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogItemGiftGivingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_gift_giving_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogItemGiftGivingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogItemGiftGivingItemBinding bind(View view) {
        return (DialogItemGiftGivingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_item_gift_giving_item);
    }
}
