/*
 * Typed binding of the layout fragment_custom_price. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentCustomPriceBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds final references to three views of the fragment_custom_price layout: a text view, a
 * RecyclerView and a title bar. The subclass finds them and hands them to the protected
 * constructor, which assigns each field once. The static inflate methods create a new tree and its
 * binding, and bind attaches a binding to an existing root. Each of them uses the default binding
 * component.
 */
public abstract class FragmentCustomPriceBinding extends ViewDataBinding {
    public final android.widget.TextView customPriceDescTv;
    public final androidx.recyclerview.widget.RecyclerView customPriceRecyclerView;
    /**
     * The title bar is an app view type, so this field is typed to that class and not a platform
     * widget.
     */
    public final com.daltavia.view.common.TitleBar2 customPriceTitleRl;

    protected FragmentCustomPriceBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView customPriceDescTv,
            androidx.recyclerview.widget.RecyclerView customPriceRecyclerView,
            com.daltavia.view.common.TitleBar2 customPriceTitleRl) {
        // Calls the base constructor first so the final fields can then be assigned.
        super(bindingComponent, root, localFieldCount);
        this.customPriceDescTv = customPriceDescTv;
        this.customPriceRecyclerView = customPriceRecyclerView;
        this.customPriceTitleRl = customPriceTitleRl;
    }

    public static FragmentCustomPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal creates the view tree for this layout id and returns its typed binding,
        // attached to the parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_price, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCustomPriceBinding inflate(LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied, so the caller must give
        // layout params when adding it.
        return inflate(inflater, null, false);
    }

    public static FragmentCustomPriceBinding bind(View view) {
        // The cast is required because the base bind returns ViewDataBinding; the view should be
        // the root inflated from this layout.
        return (FragmentCustomPriceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_custom_price);
    }
}
