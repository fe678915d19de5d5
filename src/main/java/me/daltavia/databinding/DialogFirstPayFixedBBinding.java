/*
 * Typed binding of the layout dialog_first_pay_fixed_b: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogFirstPayFixedBBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogFirstPayFixedBBinding extends ViewDataBinding {
    protected DialogFirstPayFixedBBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_pay_fixed_b, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogFirstPayFixedBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFirstPayFixedBBinding bind(View view) {
        return (DialogFirstPayFixedBBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_pay_fixed_b);
    }
}
