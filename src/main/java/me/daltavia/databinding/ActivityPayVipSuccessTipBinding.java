/*
 * Typed binding of the layout activity_pay_vip_success_tip. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityPayVipSuccessTipBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the eight id'd views of activity_pay_vip_success_tip as final fields, which the Impl fills
 * once in the constructor. A view the layout lacks leaves its field null.
 */
public abstract class ActivityPayVipSuccessTipBinding extends ViewDataBinding {
    public final androidx.viewpager2.widget.ViewPager2 buyVipDialogBanner;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View ivClosePage;
    public final android.view.View ivContactCustomService;
    /**
     * Typed TextView, so text can be set on it directly.
     */
    public final android.widget.TextView ivTopTitle;
    public final android.widget.ImageView ivUserAvatar;
    public final android.widget.TextView tvCustomServicePhone;
    public final android.widget.TextView tvSubTitle;
    public final android.widget.TextView tvUserName;

    /**
     * The parameter order must match the order in which the Impl passes its casts; two slots of
     * the same type that are swapped would compile and bind the wrong views.
     */
    protected ActivityPayVipSuccessTipBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.viewpager2.widget.ViewPager2 buyVipDialogBanner,
            android.view.View ivClosePage,
            android.view.View ivContactCustomService,
            android.widget.TextView ivTopTitle,
            android.widget.ImageView ivUserAvatar,
            android.widget.TextView tvCustomServicePhone,
            android.widget.TextView tvSubTitle,
            android.widget.TextView tvUserName) {
        // localFieldCount is the number of observable slots the superclass watches; the Impl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.buyVipDialogBanner = buyVipDialogBanner;
        this.ivClosePage = ivClosePage;
        this.ivContactCustomService = ivContactCustomService;
        this.ivTopTitle = ivTopTitle;
        this.ivUserAvatar = ivUserAvatar;
        this.tvCustomServicePhone = tvCustomServicePhone;
        this.tvSubTitle = tvSubTitle;
        this.tvUserName = tvUserName;
    }

    /**
     * With attachToRoot false, a non-null root only lends its layout params, and the caller adds
     * the view itself.
     */
    public static ActivityPayVipSuccessTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_vip_success_tip, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayVipSuccessTipBinding inflate(LayoutInflater inflater) {
        // No parent means the root's own layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityPayVipSuccessTipBinding bind(View view) {
        // The cast holds only when the view's tag names activity_pay_vip_success_tip.
        return (ActivityPayVipSuccessTipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pay_vip_success_tip);
    }
}
