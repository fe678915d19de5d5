/*
 * Typed binding of the layout dialog_buy_vip_center. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogBuyVipCenterBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public abstract class DialogBuyVipCenterBinding extends ViewDataBinding {
    public final android.widget.TextView buyVipDialogProtocolButton;

    protected DialogBuyVipCenterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView buyVipDialogProtocolButton) {
        super(bindingComponent, root, localFieldCount);
        this.buyVipDialogProtocolButton = buyVipDialogProtocolButton;
    }

    public static DialogBuyVipCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip_center, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBuyVipCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBuyVipCenterBinding bind(View view) {
        return (DialogBuyVipCenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_vip_center);
    }
}
