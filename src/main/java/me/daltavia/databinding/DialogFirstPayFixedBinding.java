/*
 * Typed binding of the layout dialog_first_pay_fixed. inflate and bind go through DataBindingUtil, which asks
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
    public final android.view.View containerSuccessCase;
    public final android.widget.TextView ivFixPayButton;
    public final android.view.View ivFixedPayBackground;
    public final android.view.View ivPayClose;
    public final android.view.View ivPayTip;
    public final android.view.View rvFixFlipper;
    public final androidx.recyclerview.widget.RecyclerView rvFixPayList;
    public final android.view.View tvAgreement;
    public final android.widget.TextView tvFixPayButton;

    protected DialogFirstPayFixedBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View containerSuccessCase,
            android.widget.TextView ivFixPayButton,
            android.view.View ivFixedPayBackground,
            android.view.View ivPayClose,
            android.view.View ivPayTip,
            android.view.View rvFixFlipper,
            androidx.recyclerview.widget.RecyclerView rvFixPayList,
            android.view.View tvAgreement,
            android.widget.TextView tvFixPayButton) {
        super(bindingComponent, root, localFieldCount);
        this.containerSuccessCase = containerSuccessCase;
        this.ivFixPayButton = ivFixPayButton;
        this.ivFixedPayBackground = ivFixedPayBackground;
        this.ivPayClose = ivPayClose;
        this.ivPayTip = ivPayTip;
        this.rvFixFlipper = rvFixFlipper;
        this.rvFixPayList = rvFixPayList;
        this.tvAgreement = tvAgreement;
        this.tvFixPayButton = tvFixPayButton;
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
