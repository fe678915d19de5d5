/*
 * Typed binding of the layout daltavia_item_crystal_gift_view: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemCrystalGiftViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DaltaviaItemCrystalGiftViewBinding extends ViewDataBinding {
    protected DaltaviaItemCrystalGiftViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DaltaviaItemCrystalGiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_crystal_gift_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemCrystalGiftViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemCrystalGiftViewBinding bind(View view) {
        return (DaltaviaItemCrystalGiftViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_crystal_gift_view);
    }
}
