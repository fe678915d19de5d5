/*
 * Typed binding of the layout dialog_type_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogTypeItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogTypeItemBinding extends ViewDataBinding {
    protected DialogTypeItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_type_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTypeItemBinding bind(View view) {
        return (DialogTypeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_type_item);
    }
}
