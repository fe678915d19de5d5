/*
 * Typed binding of the layout ui_part_message_gift. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiPartMessageGiftBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the layout's single id-mapped view as a public final field; the concrete subclass that
 * the mapper builds supplies it through the protected constructor.
 */
public abstract class UiPartMessageGiftBinding extends ViewDataBinding {
    /**
     * Assigned once, in the constructor, from slot 1 of the mapped bindings array.
     */
    public final com.daltavia.ui.message.view.ConversationGiftEffectView layoutGift;

    protected UiPartMessageGiftBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.message.view.ConversationGiftEffectView layoutGift) {
        super(bindingComponent, root, localFieldCount);
        this.layoutGift = layoutGift;
    }

    public static UiPartMessageGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the binding is built without a custom
        // DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_part_message_gift, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiPartMessageGiftBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached to any view group and the
        // caller must add it.
        return inflate(inflater, null, false);
    }

    public static UiPartMessageGiftBinding bind(View view) {
        // The cast narrows the general binding that the library returns for this layout id.
        return (UiPartMessageGiftBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_part_message_gift);
    }
}
