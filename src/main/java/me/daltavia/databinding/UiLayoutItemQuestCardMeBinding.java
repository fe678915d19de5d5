/*
 * Typed binding of the layout ui_layout_item_quest_card_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemQuestCardMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed binding whose fields are filled by the Impl subclass after it maps the hierarchy;
 * callers obtain instances only through inflate or bind.
 */
public abstract class UiLayoutItemQuestCardMeBinding extends ViewDataBinding {
    /**
     * Holds the binding object of the included date-time layout rather than a plain view, so the
     * included views are reached through its own fields.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final android.view.View includeStatus;
    public final message.questcard.QuestCardView questCard;

    /**
     * Receives views the subclass has already mapped; localFieldCount goes to ViewDataBinding,
     * which sizes its observed-field tracking by it.
     */
    protected UiLayoutItemQuestCardMeBinding(Object bindingComponent, View root, int localFieldCount,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            android.view.View includeStatus,
            message.questcard.QuestCardView questCard) {
        super(bindingComponent, root, localFieldCount);
        this.includeDateTime = includeDateTime;
        this.includeStatus = includeStatus;
        this.questCard = questCard;
    }

    /**
     * Inflates the layout and binds it with the default component; with attachToRoot false the
     * parent only supplies layout params.
     */
    public static UiLayoutItemQuestCardMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_quest_card_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemQuestCardMeBinding inflate(LayoutInflater inflater) {
        // A null parent with false returns a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of this layout; the cast relies on the binding built for its tag being
     * a subclass of this type.
     */
    public static UiLayoutItemQuestCardMeBinding bind(View view) {
        return (UiLayoutItemQuestCardMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_quest_card_me);
    }
}
