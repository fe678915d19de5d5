/*
 * Typed binding of the layout daltavia_item_product_roses. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemProductRosesBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Gives typed access to the three views of the daltavia_item_product_roses layout: an amount text,
 * a buy-button text and the FrameLayout around them. No variables are declared, so callers fill
 * these views themselves through the public final fields. The concrete subclass finds the views
 * and passes them to the protected constructor, while inflate and bind ask the data-binding
 * library for that subclass by layout id.
 */
public abstract class DaltaviaItemProductRosesBinding extends ViewDataBinding {
    public final android.widget.TextView daltaviaRosesAmount;
    public final android.widget.TextView daltaviaRosesBuyBtn;
    public final android.widget.FrameLayout itemProductsLayout;

    /**
     * Each field is assigned once here, and a null argument stays null.
     */
    protected DaltaviaItemProductRosesBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView daltaviaRosesAmount,
            android.widget.TextView daltaviaRosesBuyBtn,
            android.widget.FrameLayout itemProductsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.daltaviaRosesAmount = daltaviaRosesAmount;
        this.daltaviaRosesBuyBtn = daltaviaRosesBuyBtn;
        this.itemProductsLayout = itemProductsLayout;
    }

    public static DaltaviaItemProductRosesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_product_roses, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout_ attributes get no layout parameters until the view is
     * added to one.
     */
    public static DaltaviaItemProductRosesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemProductRosesBinding bind(View view) {
        return (DaltaviaItemProductRosesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_product_roses);
    }
}
