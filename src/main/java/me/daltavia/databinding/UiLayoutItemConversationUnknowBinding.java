/*
 * Typed binding of the layout ui_layout_item_conversation_unknow: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemConversationUnknowBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Declares no view fields, so callers reach the layout only through getRoot().
 */
public abstract class UiLayoutItemConversationUnknowBinding extends ViewDataBinding {
    protected UiLayoutItemConversationUnknowBinding(Object bindingComponent, View root, int localFieldCount) {
        // The local field count comes from the subclass; the shown implementation passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    public static UiLayoutItemConversationUnknowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params, and the row is added to it only when attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_conversation_unknow, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemConversationUnknowBinding inflate(LayoutInflater inflater) {
        // With a null parent the row is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemConversationUnknowBinding bind(View view) {
        // The cast holds only if the view was inflated from this layout.
        return (UiLayoutItemConversationUnknowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_conversation_unknow);
    }
}
