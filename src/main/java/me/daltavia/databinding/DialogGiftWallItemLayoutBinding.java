/*
 * Typed binding of the layout dialog_gift_wall_item_layout: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogGiftWallItemLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogGiftWallItemLayoutBinding extends ViewDataBinding {
    protected DialogGiftWallItemLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogGiftWallItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_wall_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogGiftWallItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGiftWallItemLayoutBinding bind(View view) {
        return (DialogGiftWallItemLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gift_wall_item_layout);
    }
}
