/*
 * Typed binding of the layout dialog_vip_auto_renewal_tip. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogVipAutoRenewalTipBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the four TextViews of dialog_vip_auto_renewal_tip, set once by the subclass constructor;
 * callers obtain an instance only through the static inflate and bind methods.
 */
public abstract class DialogVipAutoRenewalTipBinding extends ViewDataBinding {
    public final android.widget.TextView keepAutoRenewal;
    public final android.widget.TextView turnOffAutoRenewal;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle;

    protected DialogVipAutoRenewalTipBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView keepAutoRenewal,
            android.widget.TextView turnOffAutoRenewal,
            android.widget.TextView tvSubtitle,
            android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.keepAutoRenewal = keepAutoRenewal;
        this.turnOffAutoRenewal = turnOffAutoRenewal;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates under root using DataBindingUtil's default component; when attachToRoot is false,
     * root only supplies layout parameters.
     */
    public static DialogVipAutoRenewalTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_vip_auto_renewal_tip, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand with no parent: the returned root view is detached and has no parent layout
     * parameters.
     */
    public static DialogVipAutoRenewalTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout; the cast holds since that layout id maps to
     * DialogVipAutoRenewalTipBindingImpl.
     */
    public static DialogVipAutoRenewalTipBinding bind(View view) {
        return (DialogVipAutoRenewalTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_vip_auto_renewal_tip);
    }
}
