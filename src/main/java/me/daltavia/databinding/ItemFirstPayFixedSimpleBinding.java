/*
 * Typed binding of the layout item_first_pay_fixed_simple: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemFirstPayFixedSimpleBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ItemFirstPayFixedSimpleBinding extends ViewDataBinding {
    protected ItemFirstPayFixedSimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemFirstPayFixedSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_first_pay_fixed_simple, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemFirstPayFixedSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFirstPayFixedSimpleBinding bind(View view) {
        return (ItemFirstPayFixedSimpleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_first_pay_fixed_simple);
    }
}
