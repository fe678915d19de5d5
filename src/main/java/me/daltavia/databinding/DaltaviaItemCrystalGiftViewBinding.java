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

public abstract class DaltaviaItemCrystalGiftViewBinding extends ViewDataBinding {
    public final android.view.View itemGift;
    public final android.widget.FrameLayout itemLayout;
    public final android.view.View ivGiftTarget;
    public final android.view.View repeatClickView;
    public final android.widget.TextView tvGiftCount;
    public final android.widget.TextView tvGiftDesc;
    public final android.view.View tvGiftRose;
    public final android.view.View tvGiftTag;
    public final android.view.View tvGiftTime;

    protected DaltaviaItemCrystalGiftViewBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View itemGift,
            android.widget.FrameLayout itemLayout,
            android.view.View ivGiftTarget,
            android.view.View repeatClickView,
            android.widget.TextView tvGiftCount,
            android.widget.TextView tvGiftDesc,
            android.view.View tvGiftRose,
            android.view.View tvGiftTag,
            android.view.View tvGiftTime) {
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
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_item_crystal_gift_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaItemCrystalGiftViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaItemCrystalGiftViewBinding bind(View view) {
        return (DaltaviaItemCrystalGiftViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_item_crystal_gift_view);
    }
}
