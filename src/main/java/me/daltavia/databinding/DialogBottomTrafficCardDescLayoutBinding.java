/*
 * Typed binding of the layout dialog_bottom_traffic_card_desc_layout: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogBottomTrafficCardDescLayoutBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogBottomTrafficCardDescLayoutBinding extends ViewDataBinding {
    protected DialogBottomTrafficCardDescLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogBottomTrafficCardDescLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_traffic_card_desc_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomTrafficCardDescLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBottomTrafficCardDescLayoutBinding bind(View view) {
        return (DialogBottomTrafficCardDescLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_bottom_traffic_card_desc_layout);
    }
}
