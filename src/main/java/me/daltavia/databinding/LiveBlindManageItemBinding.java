/*
 * Typed binding of the layout live_blind_manage_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveBlindManageItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the three id'd views of live_blind_manage_item as final fields: the FrameLayout
 * container, the image and the text.
 */
public abstract class LiveBlindManageItemBinding extends ViewDataBinding {
    public final android.widget.FrameLayout conLayout;
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView tvText;

    /**
     * The subclass must pass the views in the order conLayout, ivImage, tvText, matching its slots
     * 1 to 3.
     */
    protected LiveBlindManageItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout conLayout,
            android.widget.ImageView ivImage,
            android.widget.TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.conLayout = conLayout;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    /**
     * Builds the binding for live_blind_manage_item. With attachToRoot true, the inflated tree is
     * added to root.
     */
    public static LiveBlindManageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_blind_manage_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller owns placing the view.
     */
    public static LiveBlindManageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works only on a view inflated from this layout, where the binding built is
     * LiveBlindManageItemBindingImpl.
     */
    public static LiveBlindManageItemBinding bind(View view) {
        return (LiveBlindManageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_blind_manage_item);
    }
}
