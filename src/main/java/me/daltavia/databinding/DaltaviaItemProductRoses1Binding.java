/*
 * Typed binding of the layout daltavia_item_product_roses_1. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemProductRoses1BindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the three views of the daltavia_item_product_roses_1 layout and one bindable Product
 * held in mModel. Callers set the product through setModel, which the concrete subclass implements
 * so that storing the value also schedules a rebind. getModel just returns what was last set, or
 * null before any call. inflate and bind give the layout id to the data-binding library and return
 * the concrete binding typed as this class.
 */
public abstract class DaltaviaItemProductRoses1Binding extends ViewDataBinding {
    public final android.widget.TextView daltaviaRosesBuyBtn;
    public final android.widget.TextView daltaviaRosesOriginPriceTv;
    public final android.widget.FrameLayout itemProductsLayout;

    /** The product this row shows (data-binding variable "model", id 2). */
    protected com.daltavia.ui.pay.bean.Product mModel;

    /**
     * An implementation must store the value in mModel and mark the binding dirty, or the views
     * keep their old text.
     */
    public abstract void setModel(com.daltavia.ui.pay.bean.Product model);

    public com.daltavia.ui.pay.bean.Product getModel() {
        return mModel;
    }

    /**
     * Stores the views found by the subclass; they are final and set only here.
     */
    protected DaltaviaItemProductRoses1Binding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView daltaviaRosesBuyBtn,
            android.widget.TextView daltaviaRosesOriginPriceTv,
            android.widget.FrameLayout itemProductsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.daltaviaRosesBuyBtn = daltaviaRosesBuyBtn;
        this.daltaviaRosesOriginPriceTv = daltaviaRosesOriginPriceTv;
        this.itemProductsLayout = itemProductsLayout;
    }

    /**
     * With attachToRoot false, the caller adds the returned root to a parent itself.
     */
    public static DaltaviaItemProductRoses1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_product_roses_1, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemProductRoses1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be a root inflated from this layout, so that the library yields this binding
     * type for the cast.
     */
    public static DaltaviaItemProductRoses1Binding bind(View view) {
        return (DaltaviaItemProductRoses1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_product_roses_1);
    }
}
