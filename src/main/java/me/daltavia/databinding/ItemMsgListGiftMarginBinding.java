/*
 * Typed binding of the layout item_msg_list_gift_margin: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemMsgListGiftMarginBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Typed entry point for item_msg_list_gift_margin, a layout whose binding exposes no view fields.
 * The two inflate overloads create the layout through inflateInternal with the default component.
 * bind looks up the binding for a view that is already inflated.
 */
public abstract class ItemMsgListGiftMarginBinding extends ViewDataBinding {
    protected ItemMsgListGiftMarginBinding(Object bindingComponent, View root, int localFieldCount) {
        // Only forwards to ViewDataBinding; the subclass supplies localFieldCount as zero.
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMsgListGiftMarginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_gift_margin, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgListGiftMarginBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the root view to a container itself.
        return inflate(inflater, null, false);
    }

    public static ItemMsgListGiftMarginBinding bind(View view) {
        // Returns this type only if the view carries this layout's binding, which the cast
        // assumes.
        return (ItemMsgListGiftMarginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_list_gift_margin);
    }
}
