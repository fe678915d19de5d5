/*
 * Typed binding of the layout ui_layout_item_quest_card_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemQuestCardOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed binding for the other-side quest card; the Impl subclass supplies the mapped
 * views and callers come in through inflate or bind.
 */
public abstract class UiLayoutItemQuestCardOtherBinding extends ViewDataBinding {
    /**
     * Binding object of the included date-time layout; its own fields expose the included views.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final message.questcard.QuestCardView questCard;

    /**
     * Gets the two mapped children from the subclass and passes localFieldCount on to
     * ViewDataBinding.
     */
    protected UiLayoutItemQuestCardOtherBinding(Object bindingComponent, View root, int localFieldCount,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            message.questcard.QuestCardView questCard) {
        super(bindingComponent, root, localFieldCount);
        this.includeDateTime = includeDateTime;
        this.questCard = questCard;
    }

    /**
     * Inflates and binds in one step using the default component; attachToRoot false keeps the
     * root off the parent.
     */
    public static UiLayoutItemQuestCardOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_quest_card_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemQuestCardOtherBinding inflate(LayoutInflater inflater) {
        // Null parent and false give a detached root with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemQuestCardOtherBinding bind(View view) {
        // Binds an already inflated root of this layout; the cast holds only when the binding
        // built for that root's tag is a subclass of this type.
        return (UiLayoutItemQuestCardOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_quest_card_other);
    }
}
