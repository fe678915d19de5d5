/*
 * Typed binding of the layout item_custom_price. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemCustomPriceBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract base that exposes the three views as public final fields, so callers reach them without
 * findViewById. The concrete subclass supplies them once, at construction.
 */
public abstract class ItemCustomPriceBinding extends ViewDataBinding {
    public final android.view.View customPriceItemBase;
    public final android.widget.TextView customPriceItemDescTv;
    public final android.widget.TextView customPriceItemTitleTv;

    /**
     * The views arrive already resolved from the inflated tree. localFieldCount goes to
     * ViewDataBinding unchanged and sets how many observable fields it tracks.
     */
    protected ItemCustomPriceBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View customPriceItemBase,
            android.widget.TextView customPriceItemDescTv,
            android.widget.TextView customPriceItemTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.customPriceItemBase = customPriceItemBase;
        this.customPriceItemDescTv = customPriceItemDescTv;
        this.customPriceItemTitleTv = customPriceItemTitleTv;
    }

    /**
     * Inflates item_custom_price with the default binding component. When attachToRoot is true the
     * new tree is added to root; when it is false, root only lends its layout parameters.
     */
    public static ItemCustomPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_price, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree
     * itself.
     */
    public static ItemCustomPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view that was already inflated from item_custom_price. The cast relies on that
     * layout producing this binding type.
     */
    public static ItemCustomPriceBinding bind(View view) {
        return (ItemCustomPriceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_custom_price);
    }
}
