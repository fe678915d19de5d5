/*
 * Typed binding of the layout ui_part_message_gift_repeat. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiPartMessageGiftRepeatBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the layout's one id-mapped view in a public final field, which the mapper-built subclass
 * passes in through the protected constructor.
 */
public abstract class UiPartMessageGiftRepeatBinding extends ViewDataBinding {
    /**
     * Assigned once, from the slot that the subclass's id map gives to btn_repeat_click.
     */
    public final com.daltavia.ui.gift.widget.SeparateRepeatClickView btnRepeatClick;

    protected UiPartMessageGiftRepeatBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.gift.widget.SeparateRepeatClickView btnRepeatClick) {
        super(bindingComponent, root, localFieldCount);
        this.btnRepeatClick = btnRepeatClick;
    }

    public static UiPartMessageGiftRepeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic in its return type, so no cast is needed here, unlike in
        // bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_part_message_gift_repeat, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiPartMessageGiftRepeatBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static UiPartMessageGiftRepeatBinding bind(View view) {
        // Looks up the binding for an already inflated view under this layout id and casts it to
        // this type.
        return (UiPartMessageGiftRepeatBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_part_message_gift_repeat);
    }
}
