/*
 * Typed binding of the layout ui_layout_item_conversation_like_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemConversationLikeMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so DataBindingUtil returns the subclass named by the layout's tag; the three view
 * fields are what callers use.
 */
public abstract class UiLayoutItemConversationLikeMeBinding extends ViewDataBinding {
    public final com.daltavia.ui.base.view.CustomSVGAImageView svgHead;
    public final android.widget.TextView tvBelikedNum;
    public final android.widget.TextView tvPreview;

    /**
     * The subclass has already found the views, and they stay fixed for the binding's life;
     * localFieldCount goes on to the base class for its observable-field tracking.
     */
    protected UiLayoutItemConversationLikeMeBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.base.view.CustomSVGAImageView svgHead,
            android.widget.TextView tvBelikedNum,
            android.widget.TextView tvPreview) {
        super(bindingComponent, root, localFieldCount);
        this.svgHead = svgHead;
        this.tvBelikedNum = tvBelikedNum;
        this.tvPreview = tvPreview;
    }

    /**
     * Inflates with the default component; root lends layout parameters, and the view joins it
     * only when attachToRoot is true.
     */
    public static UiLayoutItemConversationLikeMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_conversation_like_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static UiLayoutItemConversationLikeMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view already inflated from this layout and casts the result to this type.
     */
    public static UiLayoutItemConversationLikeMeBinding bind(View view) {
        return (UiLayoutItemConversationLikeMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_conversation_like_me);
    }
}
