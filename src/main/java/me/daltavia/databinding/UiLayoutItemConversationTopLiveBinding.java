/*
 * Typed binding of the layout ui_layout_item_conversation_top_live. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemConversationTopLiveBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so callers get a typed handle on the row's list while the concrete subclass keeps the
 * dirty flags and runs the rebind passes.
 */
public abstract class UiLayoutItemConversationTopLiveBinding extends ViewDataBinding {
    /**
     * Fixed once by the constructor, so callers can use it directly in place of a findViewById
     * lookup.
     */
    public final androidx.recyclerview.widget.RecyclerView rvTopLive;

    protected UiLayoutItemConversationTopLiveBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvTopLive) {
        super(bindingComponent, root, localFieldCount);
        this.rvTopLive = rvTopLive;
    }

    public static UiLayoutItemConversationTopLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params; the inflated row is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_conversation_top_live, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemConversationTopLiveBinding inflate(LayoutInflater inflater) {
        // A null parent means the row gets no parent layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemConversationTopLiveBinding bind(View view) {
        // The cast holds only if the view was inflated from this layout.
        return (UiLayoutItemConversationTopLiveBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_conversation_top_live);
    }
}
