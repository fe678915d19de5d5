/*
 * Declares the two hint card view fields of the hint card item layout and static factories that
 * inflate or bind it. Overloads without a component supply DataBindingUtil's default component.
 * The deprecated ones inflate ui_layout_item_hint_card through inflateInternal or cast the result
 * of bind.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtenix.msg.VestHintCardView;
import com.daltavia.ui.message.view.HintCardView;

import me.daltavia.R;

/**
 * Base class for inflated bindings.
 */
public abstract class UiLayoutItemHintCardBinding extends ViewDataBinding {

    public final HintCardView layoutHintCard;

    /**
     * Held beside layoutHintCard; the constructor stores both unconditionally.
     */
    public final VestHintCardView layoutHintCardVest;

    public UiLayoutItemHintCardBinding(Object bindingComponent, View root, int localFieldCount
        , HintCardView layoutHintCard
        , VestHintCardView layoutHintCardVest
    ) {
        // localFieldCount goes to ViewDataBinding; the implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.layoutHintCard = layoutHintCard;
        this.layoutHintCardVest = layoutHintCardVest;
    }

    public static UiLayoutItemHintCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.ui_layout_item_hint_card, root, attachToRoot, component);
    }

    public static UiLayoutItemHintCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintCardBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving the caller to add the root to a
        // container.
        return inflateInternal(inflater, R.layout.ui_layout_item_hint_card, null, false, component);
    }

    public static UiLayoutItemHintCardBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UiLayoutItemHintCardBinding bind(View root,
        Object component) {
        // The cast holds only when root came from ui_layout_item_hint_card.
        return (UiLayoutItemHintCardBinding) bind(component, root, R.layout.ui_layout_item_hint_card);
    }
}
