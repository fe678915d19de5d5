/*
 * Typed binding of the layout ui_layout_item_conversation_love_1v1: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemConversationLove1v1BindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Abstract binding with no view fields; the layout is reached only through its root.
 */
public abstract class UiLayoutItemConversationLove1v1Binding extends ViewDataBinding {
    /**
     * localFieldCount comes from the subclass, which passes 0.
     */
    protected UiLayoutItemConversationLove1v1Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static UiLayoutItemConversationLove1v1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; root lends layout parameters and receives the view
        // only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_conversation_love_1v1, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemConversationLove1v1Binding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemConversationLove1v1Binding bind(View view) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (UiLayoutItemConversationLove1v1Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_conversation_love_1v1);
    }
}
