/*
 * Typed binding of the layout firstpay_dialog_first_pay_b_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FirstpayDialogFirstPayBItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class FirstpayDialogFirstPayBItemBinding extends ViewDataBinding {
    protected FirstpayDialogFirstPayBItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FirstpayDialogFirstPayBItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.firstpay_dialog_first_pay_b_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FirstpayDialogFirstPayBItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FirstpayDialogFirstPayBItemBinding bind(View view) {
        return (FirstpayDialogFirstPayBItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.firstpay_dialog_first_pay_b_item);
    }
}
