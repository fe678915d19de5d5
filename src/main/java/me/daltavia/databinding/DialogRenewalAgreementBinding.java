/*
 * Typed binding of the layout dialog_renewal_agreement. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogRenewalAgreementBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public abstract class DialogRenewalAgreementBinding extends ViewDataBinding {
    public final android.widget.TextView aliPayTip;
    public final android.view.View btConfirm;
    public final android.widget.ImageView buyVipDialogAutoPayBt;
    public final android.widget.FrameLayout buyVipDialogAutoPayLl;
    public final androidx.viewpager.widget.ViewPager buyVipDialogBanner;
    public final android.widget.TextView buyVipDialogButton;
    public final android.widget.ImageView buyVipDialogIvIcon;
    public final android.view.View buyVipDialogIvTopCorner;
    public final androidx.recyclerview.widget.RecyclerView buyVipDialogListRv;
    public final android.view.View buyVipDialogLlOther;
    public final android.view.View buyVipDialogPriceTag;
    public final android.widget.ImageView buyVipDialogProtocolBt;
    public final android.widget.TextView buyVipDialogProtocolButton;
    public final android.widget.FrameLayout buyVipDialogProtocolLl;
    public final android.widget.TextView buyVipDialogTvMethod;
    public final android.view.View clBuyVipCenter;
    public final android.widget.ImageView closeImg;
    public final android.view.View ivCloseDialog;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDialogSubtitle;
    public final android.widget.TextView tvDialogTitle;

    protected DialogRenewalAgreementBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView aliPayTip,
            android.view.View btConfirm,
            android.widget.ImageView buyVipDialogAutoPayBt,
            android.widget.FrameLayout buyVipDialogAutoPayLl,
            androidx.viewpager.widget.ViewPager buyVipDialogBanner,
            android.widget.TextView buyVipDialogButton,
            android.widget.ImageView buyVipDialogIvIcon,
            android.view.View buyVipDialogIvTopCorner,
            androidx.recyclerview.widget.RecyclerView buyVipDialogListRv,
            android.view.View buyVipDialogLlOther,
            android.view.View buyVipDialogPriceTag,
            android.widget.ImageView buyVipDialogProtocolBt,
            android.widget.TextView buyVipDialogProtocolButton,
            android.widget.FrameLayout buyVipDialogProtocolLl,
            android.widget.TextView buyVipDialogTvMethod,
            android.view.View clBuyVipCenter,
            android.widget.ImageView closeImg,
            android.view.View ivCloseDialog,
            android.widget.TextView tvContent,
            android.widget.TextView tvDialogSubtitle,
            android.widget.TextView tvDialogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.aliPayTip = aliPayTip;
        this.btConfirm = btConfirm;
        this.buyVipDialogAutoPayBt = buyVipDialogAutoPayBt;
        this.buyVipDialogAutoPayLl = buyVipDialogAutoPayLl;
        this.buyVipDialogBanner = buyVipDialogBanner;
        this.buyVipDialogButton = buyVipDialogButton;
        this.buyVipDialogIvIcon = buyVipDialogIvIcon;
        this.buyVipDialogIvTopCorner = buyVipDialogIvTopCorner;
        this.buyVipDialogListRv = buyVipDialogListRv;
        this.buyVipDialogLlOther = buyVipDialogLlOther;
        this.buyVipDialogPriceTag = buyVipDialogPriceTag;
        this.buyVipDialogProtocolBt = buyVipDialogProtocolBt;
        this.buyVipDialogProtocolButton = buyVipDialogProtocolButton;
        this.buyVipDialogProtocolLl = buyVipDialogProtocolLl;
        this.buyVipDialogTvMethod = buyVipDialogTvMethod;
        this.clBuyVipCenter = clBuyVipCenter;
        this.closeImg = closeImg;
        this.ivCloseDialog = ivCloseDialog;
        this.tvContent = tvContent;
        this.tvDialogSubtitle = tvDialogSubtitle;
        this.tvDialogTitle = tvDialogTitle;
    }

    public static DialogRenewalAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_renewal_agreement, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogRenewalAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRenewalAgreementBinding bind(View view) {
        return (DialogRenewalAgreementBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_renewal_agreement);
    }
}
