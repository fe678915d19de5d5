/*
 * Typed binding of the layout daltavia_item_msg_input: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemMsgInputBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DaltaviaItemMsgInputBinding extends ViewDataBinding {
    protected DaltaviaItemMsgInputBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DaltaviaItemMsgInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_msg_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemMsgInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemMsgInputBinding bind(View view) {
        return (DaltaviaItemMsgInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_msg_input);
    }
}
