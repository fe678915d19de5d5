/*
 * Typed binding of the layout item_first_pay_fixed_simple. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemFirstPayFixedSimpleBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Seven views of item_first_pay_fixed_simple are public final fields. The subclass constructor
 * sets them once, and they are never reassigned.
 */
public abstract class ItemFirstPayFixedSimpleBinding extends ViewDataBinding {
    public final android.widget.FrameLayout containerContent;
    public final android.widget.ImageView ivPayFixedChecked;
    public final android.widget.ImageView ivTryNewRecommend;
    public final android.widget.ImageView rvGiftList;
    public final android.widget.TextView tvLimit;
    public final android.widget.TextView tvOriginPrice;
    public final android.widget.TextView tvPrice;

    /**
     * Arguments are stored in the order they are declared, and the subclass passes them in this
     * same order. Reordering these parameters means reordering its casts too.
     */
    protected ItemFirstPayFixedSimpleBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout containerContent,
            android.widget.ImageView ivPayFixedChecked,
            android.widget.ImageView ivTryNewRecommend,
            android.widget.ImageView rvGiftList,
            android.widget.TextView tvLimit,
            android.widget.TextView tvOriginPrice,
            android.widget.TextView tvPrice) {
        super(bindingComponent, root, localFieldCount);
        this.containerContent = containerContent;
        this.ivPayFixedChecked = ivPayFixedChecked;
        this.ivTryNewRecommend = ivTryNewRecommend;
        this.rvGiftList = rvGiftList;
        this.tvLimit = tvLimit;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new tree joins root or
     * only borrows its layout parameters.
     */
    public static ItemFirstPayFixedSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_first_pay_fixed_simple, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds getRoot() to a tree.
     */
    public static ItemFirstPayFixedSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from item_first_pay_fixed_simple. The cast assumes that layout
     * yields this binding type.
     */
    public static ItemFirstPayFixedSimpleBinding bind(View view) {
        return (ItemFirstPayFixedSimpleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_first_pay_fixed_simple);
    }
}
