/*
 * Typed binding of the layout dialog_type_item. inflate and bind go through DataBindingUtil, which asks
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
    public final android.widget.FrameLayout agreementLayout;
    public final android.widget.ImageView aliIcon;
    public final android.widget.TextView aliPayTip;
    public final android.widget.CheckBox cbAgreement;
    public final com.obrovan.core.uikit.view.UiKitHrefTextView chargeAgreementTv;
    /**
     * ivClose, leaveAli, leaveWechat, rlAil and rlWechat are typed only as View, so callers get no
     * widget-specific methods on them without a cast.
     */
    public final android.view.View ivClose;
    public final android.view.View leaveAli;
    public final android.view.View leaveWechat;
    public final android.widget.TextView payMethodsBuy;
    public final android.view.View rlAil;
    public final android.view.View rlWechat;
    public final android.widget.TextView tvPay;
    public final android.widget.ImageView wechatIcon;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because the
     * layout observes no fields, and each view field is set once here and never changes.
     */
    protected DialogTypeItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout agreementLayout,
            android.widget.ImageView aliIcon,
            android.widget.TextView aliPayTip,
            android.widget.CheckBox cbAgreement,
            com.obrovan.core.uikit.view.UiKitHrefTextView chargeAgreementTv,
            android.view.View ivClose,
            android.view.View leaveAli,
            android.view.View leaveWechat,
            android.widget.TextView payMethodsBuy,
            android.view.View rlAil,
            android.view.View rlWechat,
            android.widget.TextView tvPay,
            android.widget.ImageView wechatIcon) {
        super(bindingComponent, root, localFieldCount);
        this.agreementLayout = agreementLayout;
        this.aliIcon = aliIcon;
        this.aliPayTip = aliPayTip;
        this.cbAgreement = cbAgreement;
        this.chargeAgreementTv = chargeAgreementTv;
        this.ivClose = ivClose;
        this.leaveAli = leaveAli;
        this.leaveWechat = leaveWechat;
        this.payMethodsBuy = payMethodsBuy;
        this.rlAil = rlAil;
        this.rlWechat = rlWechat;
        this.tvPay = tvPay;
        this.wechatIcon = wechatIcon;
    }

    /**
     * Inflates the layout under root with DataBindingUtil's default component and returns its
     * binding; when attachToRoot is false, root only supplies layout parameters.
     */
    public static DialogTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_type_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the returned root view gets no layout
     * parameters from a parent until it is added somewhere.
     */
    public static DialogTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout; the cast holds because the layout id selects
     * DialogTypeItemBindingImpl.
     */
    public static DialogTypeItemBinding bind(View view) {
        return (DialogTypeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_type_item);
    }
}
