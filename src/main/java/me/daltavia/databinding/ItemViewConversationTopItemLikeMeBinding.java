/*
 * Typed binding of the layout item_view_conversation_top_item_like_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemViewConversationTopItemLikeMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds four child views of item_view_conversation_top_item_like_me as final fields, one of them a
 * CustomSVGAImageView. The subclass assigns these fields once through the protected constructor.
 * inflate creates the layout and bind wraps a view that already exists. Both pass the default
 * component from DataBindingUtil and return the binding typed to this class.
 */
public abstract class ItemViewConversationTopItemLikeMeBinding extends ViewDataBinding {
    /**
     * Declared as CustomSVGAImageView, so the view under svga_head must be of that type or the
     * Impl's cast fails.
     */
    public final com.daltavia.ui.base.view.CustomSVGAImageView svgaHead;
    public final android.widget.TextView textEntry;
    public final android.widget.TextView tvBelikedNum;
    public final android.widget.TextView tvUnreadCount;

    protected ItemViewConversationTopItemLikeMeBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.base.view.CustomSVGAImageView svgaHead,
            android.widget.TextView textEntry,
            android.widget.TextView tvBelikedNum,
            android.widget.TextView tvUnreadCount) {
        // The Impl passes 0 here because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.svgaHead = svgaHead;
        this.textEntry = textEntry;
        this.tvBelikedNum = tvBelikedNum;
        this.tvUnreadCount = tvUnreadCount;
    }

    public static ItemViewConversationTopItemLikeMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false only borrows root's layout parameters,
        // and root may then be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_view_conversation_top_item_like_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewConversationTopItemLikeMeBinding inflate(LayoutInflater inflater) {
        // With a null parent the view gets no parent layout parameters and stays detached until
        // added.
        return inflate(inflater, null, false);
    }

    public static ItemViewConversationTopItemLikeMeBinding bind(View view) {
        // The cast relies on the mapper returning ItemViewConversationTopItemLikeMeBindingImpl for
        // this layout id.
        return (ItemViewConversationTopItemLikeMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_view_conversation_top_item_like_me);
    }
}
