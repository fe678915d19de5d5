/*
 * Typed binding of the layout dialog_vip_auto_renewal_tip: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogVipAutoRenewalTipBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DialogVipAutoRenewalTipBinding extends ViewDataBinding {
    protected DialogVipAutoRenewalTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogVipAutoRenewalTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vip_auto_renewal_tip, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogVipAutoRenewalTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVipAutoRenewalTipBinding bind(View view) {
        return (DialogVipAutoRenewalTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_vip_auto_renewal_tip);
    }
}
