/*
 * Typed binding of the layout activity_pay_vip_success_tip: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityPayVipSuccessTipBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ActivityPayVipSuccessTipBinding extends ViewDataBinding {
    protected ActivityPayVipSuccessTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPayVipSuccessTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_vip_success_tip, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayVipSuccessTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayVipSuccessTipBinding bind(View view) {
        return (ActivityPayVipSuccessTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pay_vip_success_tip);
    }
}
