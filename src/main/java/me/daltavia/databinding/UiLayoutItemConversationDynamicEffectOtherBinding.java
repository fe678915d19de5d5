/*
 * Typed binding of the layout ui_layout_item_conversation_dynamic_effect_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemConversationDynamicEffectOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so DataBindingUtil hands back the concrete subclass chosen from the layout's tag;
 * callers keep this type and reach views through the public final fields.
 */
public abstract class UiLayoutItemConversationDynamicEffectOtherBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier sdk;
    /**
     * Each include field holds the binding of an included layout, so views inside it are reached
     * through that binding.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final me.daltavia.databinding.UiPartLayoutHeadOtherBinding includeHead;
    public final android.widget.ImageView hg;
    public final com.obrovan.core.uikit.emoji.view.UiKitEmojiconGifTextView nW;

    /**
     * The subclass finds each view in the inflated tree and passes it in, so every field is set
     * once here and never changes.
     */
    protected UiLayoutItemConversationDynamicEffectOtherBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.constraintlayout.widget.Barrier sdk,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            me.daltavia.databinding.UiPartLayoutHeadOtherBinding includeHead,
            android.widget.ImageView hg,
            com.obrovan.core.uikit.emoji.view.UiKitEmojiconGifTextView nW) {
        super(bindingComponent, root, localFieldCount);
        this.sdk = sdk;
        this.includeDateTime = includeDateTime;
        this.includeHead = includeHead;
        this.hg = hg;
        this.nW = nW;
    }

    /**
     * Inflates through the default binding component; with attachToRoot false, root only lends
     * layout parameters and the caller adds the view.
     */
    public static UiLayoutItemConversationDynamicEffectOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_conversation_dynamic_effect_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent, so the view gets no parent layout parameters and stays detached.
     */
    public static UiLayoutItemConversationDynamicEffectOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static UiLayoutItemConversationDynamicEffectOtherBinding bind(View view) {
        return (UiLayoutItemConversationDynamicEffectOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_conversation_dynamic_effect_other);
    }
}
