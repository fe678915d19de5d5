/*
 * Typed binding of the layout daltavia_item_gift_view: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemGiftViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DaltaviaItemGiftViewBinding extends ViewDataBinding {
    protected DaltaviaItemGiftViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DaltaviaItemGiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_gift_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemGiftViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemGiftViewBinding bind(View view) {
        return (DaltaviaItemGiftViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_gift_view);
    }
}
