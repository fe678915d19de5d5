/*
 * Typed binding of the layout item_chat_function_select_dialog. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemChatFunctionSelectDialogBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Views that DataBinderMapperImpl has matched by id are handed in through the constructor and kept
 * in public final fields.
 */
public abstract class ItemChatFunctionSelectDialogBinding extends ViewDataBinding {
    /**
     * Typed as plain View, not a subclass, so callers must cast to use anything beyond View
     * methods.
     */
    public final android.view.View flSelect;
    public final android.widget.ImageView ivContent;
    public final android.widget.TextView tvBubble;

    /**
     * bindingComponent is taken as Object; localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected ItemChatFunctionSelectDialogBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View flSelect,
            android.widget.ImageView ivContent,
            android.widget.TextView tvBubble) {
        // The base class must be set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.flSelect = flSelect;
        this.ivContent = ivContent;
        this.tvBubble = tvBubble;
    }

    public static ItemChatFunctionSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates by layout id with the default component; the result's class is chosen from the
        // inflated root's tag.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_function_select_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and attachToRoot false, the root gets no layout params from a parent.
     */
    public static ItemChatFunctionSelectDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatFunctionSelectDialogBinding bind(View view) {
        // Binds an already inflated view; the cast is needed because ViewDataBinding.bind returns
        // a general binding.
        return (ItemChatFunctionSelectDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_chat_function_select_dialog);
    }
}
