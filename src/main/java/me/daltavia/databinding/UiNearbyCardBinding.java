/*
 * Typed binding of the layout ui_nearby_card. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiNearbyCardBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract holder for the four views of ui_nearby_card; UiNearbyCardBindingImpl sets each final
 * field once, in its constructor.
 */
public abstract class UiNearbyCardBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers cast it themselves for anything more specific.
     */
    public final android.view.View ivBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View tvExchange;
    public final android.widget.TextView tvLittleTitle;

    /**
     * localFieldCount is the number of observable fields watched; the Impl passes 0.
     */
    protected UiNearbyCardBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View ivBack,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View tvExchange,
            android.widget.TextView tvLittleTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvExchange = tvExchange;
        this.tvLittleTitle = tvLittleTitle;
    }

    /**
     * Inflates ui_nearby_card and binds it with the default component.
     */
    public static UiNearbyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_nearby_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false gives a detached view without parent layout params.
     */
    public static UiNearbyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout id; the view is expected to be the
     * root of an inflated ui_nearby_card.
     */
    public static UiNearbyCardBinding bind(View view) {
        return (UiNearbyCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_nearby_card);
    }
}
