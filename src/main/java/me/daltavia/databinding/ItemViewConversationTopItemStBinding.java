/*
 * Typed binding of the layout item_view_conversation_top_item_st: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemViewConversationTopItemStBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Holds the single label view of item_view_conversation_top_item_st as a final field, assigned
 * once through the protected constructor. The static methods inflate the layout or bind a view
 * that already exists.
 */
public abstract class ItemViewConversationTopItemStBinding extends ViewDataBinding {
    public final android.widget.TextView tvTopTeamLabel;

    protected ItemViewConversationTopItemStBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvTopTeamLabel) {
        // localFieldCount counts observed fields; the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tvTopTeamLabel = tvTopTeamLabel;
    }

    public static ItemViewConversationTopItemStBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_conversation_top_item_st, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewConversationTopItemStBinding inflate(LayoutInflater inflater) {
        // The view comes back detached, without parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static ItemViewConversationTopItemStBinding bind(View view) {
        // The cast holds because the mapper builds ItemViewConversationTopItemStBindingImpl for
        // this layout id.
        return (ItemViewConversationTopItemStBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_conversation_top_item_st);
    }
}
