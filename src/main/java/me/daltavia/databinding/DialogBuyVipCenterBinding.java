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

/**
 * Abstract holder for the eighteen id-bearing views of dialog_buy_vip_center. The fields are final
 * and set once by the constructor, which only DialogBuyVipCenterBindingImpl calls with views taken
 * from the inflated tree.
 */
public abstract class DialogBuyVipCenterBinding extends ViewDataBinding {
    public final android.widget.TextView aliPayTip;
    /**
     * An ImageView, not a checkbox, so any checked state has to be kept by the calling code.
     */
    public final android.widget.ImageView buyVipDialogAutoPayBt;
    public final android.widget.LinearLayout buyVipDialogAutoPayLl;
    /**
     * A ViewPager2 shows nothing until the caller sets an adapter; this binding sets none.
     */
    public final androidx.viewpager2.widget.ViewPager2 buyVipDialogBanner;
    public final android.widget.TextView buyVipDialogButton;
    public final android.widget.ImageView buyVipDialogIvIcon;
    /**
     * Declared as a CardView, so ImageView methods are not available on it despite the name.
     */
    public final androidx.cardview.widget.CardView buyVipDialogIvTopCorner;
    /**
     * A RecyclerView stays empty until the caller gives it a layout manager and an adapter; this
     * binding assigns neither.
     */
    public final androidx.recyclerview.widget.RecyclerView buyVipDialogListRv;
    public final android.widget.LinearLayout buyVipDialogLlOther;
    public final android.widget.TextView buyVipDialogPriceTag;
    /**
     * Also an ImageView whose selected look, if any, has to be driven by the caller.
     */
    public final android.widget.ImageView buyVipDialogProtocolBt;
    public final android.widget.TextView buyVipDialogProtocolButton;
    public final android.widget.LinearLayout buyVipDialogProtocolLl;
    public final android.widget.TextView buyVipDialogTvMethod;
    /**
     * The ConstraintLayout typed here is what the layout XML must declare for this id, since the
     * Impl casts to exactly this class.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clBuyVipCenter;
    public final android.widget.ImageView ivCloseDialog;
    public final android.widget.TextView tvDialogSubtitle;
    public final android.widget.TextView tvDialogTitle;

    protected DialogBuyVipCenterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView aliPayTip,
            android.widget.ImageView buyVipDialogAutoPayBt,
            android.widget.LinearLayout buyVipDialogAutoPayLl,
            androidx.viewpager2.widget.ViewPager2 buyVipDialogBanner,
            android.widget.TextView buyVipDialogButton,
            android.widget.ImageView buyVipDialogIvIcon,
            androidx.cardview.widget.CardView buyVipDialogIvTopCorner,
            androidx.recyclerview.widget.RecyclerView buyVipDialogListRv,
            android.widget.LinearLayout buyVipDialogLlOther,
            android.widget.TextView buyVipDialogPriceTag,
            android.widget.ImageView buyVipDialogProtocolBt,
            android.widget.TextView buyVipDialogProtocolButton,
            android.widget.LinearLayout buyVipDialogProtocolLl,
            android.widget.TextView buyVipDialogTvMethod,
            androidx.constraintlayout.widget.ConstraintLayout clBuyVipCenter,
            android.widget.ImageView ivCloseDialog,
            android.widget.TextView tvDialogSubtitle,
            android.widget.TextView tvDialogTitle) {
        // localFieldCount is 0 from the Impl, so the base class allocates no observer slots.
        super(bindingComponent, root, localFieldCount);
        this.aliPayTip = aliPayTip;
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
        this.ivCloseDialog = ivCloseDialog;
        this.tvDialogSubtitle = tvDialogSubtitle;
        this.tvDialogTitle = tvDialogTitle;
    }

    public static DialogBuyVipCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. If attachToRoot is true, the inflated layout is
        // added to root, and the binding still wraps the layout's own root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buy_vip_center, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogBuyVipCenterBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied; a dialog that sets this
        // view as its content gets the dialog window's sizing instead.
        return inflate(inflater, null, false);
    }

    public static DialogBuyVipCenterBinding bind(View view) {
        // Works only on a root view carrying this layout's binding tag, or on one already bound;
        // the result is cast from the generic binding.
        return (DialogBuyVipCenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_vip_center);
    }
}
