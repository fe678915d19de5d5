/*
 * Typed binding of the layout dialog_item_gift_giving_item. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogItemGiftGivingItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract base with four final view fields, set once from the Impl's mapped slots.
 */
public abstract class DialogItemGiftGivingItemBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView gifRecyclerView;
    public final android.widget.ImageView ivSelectAll;
    /**
     * tv_submit is held as a plain View, so any view type fits, and text methods need a cast.
     */
    public final android.view.View tvSubmit;
    public final android.widget.FrameLayout viewSelectAll;

    /**
     * The parameter order must match bindings[1] to bindings[4] in the Impl.
     */
    protected DialogItemGiftGivingItemBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView gifRecyclerView,
            android.widget.ImageView ivSelectAll,
            android.view.View tvSubmit,
            android.widget.FrameLayout viewSelectAll) {
        super(bindingComponent, root, localFieldCount);
        this.gifRecyclerView = gifRecyclerView;
        this.ivSelectAll = ivSelectAll;
        this.tvSubmit = tvSubmit;
        this.viewSelectAll = viewSelectAll;
    }

    /**
     * Inflates dialog_item_gift_giving_item with the default component; root gives layout params
     * and is the parent only when attachToRoot is true.
     */
    public static DialogItemGiftGivingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_item_gift_giving_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shortcut with no parent and no attach.
     */
    public static DialogItemGiftGivingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds for a view inflated from dialog_item_gift_giving_item, which the mapper pairs
     * with DialogItemGiftGivingItemBindingImpl.
     */
    public static DialogItemGiftGivingItemBinding bind(View view) {
        return (DialogItemGiftGivingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_item_gift_giving_item);
    }
}
