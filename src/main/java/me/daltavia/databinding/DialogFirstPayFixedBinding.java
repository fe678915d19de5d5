/*
 * Typed binding of the layout dialog_first_pay_fixed: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogFirstPayFixedBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogFirstPayFixedBinding extends ViewDataBinding {
    protected DialogFirstPayFixedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogFirstPayFixedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_pay_fixed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogFirstPayFixedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFirstPayFixedBinding bind(View view) {
        return (DialogFirstPayFixedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_pay_fixed);
    }
}
