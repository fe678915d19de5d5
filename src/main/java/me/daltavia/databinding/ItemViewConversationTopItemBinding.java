/*
 * Typed binding of the layout item_view_conversation_top_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemViewConversationTopItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class ItemViewConversationTopItemBinding extends ViewDataBinding {
    protected ItemViewConversationTopItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemViewConversationTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_conversation_top_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewConversationTopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemViewConversationTopItemBinding bind(View view) {
        return (ItemViewConversationTopItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_conversation_top_item);
    }
}
