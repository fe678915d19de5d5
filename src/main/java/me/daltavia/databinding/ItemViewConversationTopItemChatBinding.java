/*
 * Typed binding of the layout item_view_conversation_top_item_chat. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemViewConversationTopItemChatBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the three child views of item_view_conversation_top_item_chat as final fields that the
 * subclass fills once through the protected constructor. The static methods either inflate the
 * layout or bind a view that is already inflated, and cast the result to this type.
 */
public abstract class ItemViewConversationTopItemChatBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView textEntry;
    public final android.widget.TextView tvUnreadCount;

    protected ItemViewConversationTopItemChatBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivAvatar,
            android.widget.TextView textEntry,
            android.widget.TextView tvUnreadCount) {
        // localFieldCount is the number of observable fields the base class tracks; the Impl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.textEntry = textEntry;
        this.tvUnreadCount = tvUnreadCount;
    }

    public static ItemViewConversationTopItemChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_conversation_top_item_chat, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewConversationTopItemChatBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the view detached, without parent layout parameters, until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ItemViewConversationTopItemChatBinding bind(View view) {
        // The cast holds because the mapper builds ItemViewConversationTopItemChatBindingImpl for
        // this layout id.
        return (ItemViewConversationTopItemChatBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_conversation_top_item_chat);
    }
}
