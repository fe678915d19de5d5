/*
 * Typed binding of the layout daltavia_item_crystal_gift_view. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaItemCrystalGiftViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the nine views of the crystal gift row as public final fields, which the subclass sets
 * once at construction. The static factories pick the layout by its resource id and let the data
 * binding library choose the concrete binding, so callers see only this abstract type.
 */
public abstract class DaltaviaItemCrystalGiftViewBinding extends ViewDataBinding {
    public final android.widget.ImageView itemGift;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ImageView ivGiftTarget;
    public final com.daltavia.ui.gift.widget.RepeatClickView repeatClickView;
    public final android.widget.TextView tvGiftCount;
    public final android.widget.TextView tvGiftDesc;
    public final android.widget.TextView tvGiftRose;
    public final android.widget.TextView tvGiftTag;
    public final android.widget.TextView tvGiftTime;

    /**
     * The view arguments come in the order of slots 1 to 9 in the subclass's id table; if one
     * order changes without the other, a view lands in the wrong field or fails its cast.
     */
    protected DaltaviaItemCrystalGiftViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView itemGift,
            android.widget.LinearLayout itemLayout,
            android.widget.ImageView ivGiftTarget,
            com.daltavia.ui.gift.widget.RepeatClickView repeatClickView,
            android.widget.TextView tvGiftCount,
            android.widget.TextView tvGiftDesc,
            android.widget.TextView tvGiftRose,
            android.widget.TextView tvGiftTag,
            android.widget.TextView tvGiftTime) {
        super(bindingComponent, root, localFieldCount);
        this.itemGift = itemGift;
        this.itemLayout = itemLayout;
        this.ivGiftTarget = ivGiftTarget;
        this.repeatClickView = repeatClickView;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftRose = tvGiftRose;
        this.tvGiftTag = tvGiftTag;
        this.tvGiftTime = tvGiftTime;
    }

    public static DaltaviaItemCrystalGiftViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params for the inflated
        // row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_crystal_gift_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemCrystalGiftViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout attributes on the row's root element have nothing to resolve
        // against, and the caller must add the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemCrystalGiftViewBinding bind(View view) {
        // view must be the root of an inflated daltavia_item_crystal_gift_view; the cast relies on
        // the library returning this type for that layout.
        return (DaltaviaItemCrystalGiftViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_crystal_gift_view);
    }
}
