/*
 * Typed binding of the layout ui_layout_item_replace_speak_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemReplaceSpeakOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed binding for the replace-speak item: two text views, an image and the included
 * date-time binding, filled by the Impl subclass.
 */
public abstract class UiLayoutItemReplaceSpeakOtherBinding extends ViewDataBinding {
    public final android.widget.TextView btnMedalGet;
    /**
     * Typed as the included layout's binding, not a view; the date-time views are read through it.
     */
    public final UiPartLayoutDateTimeBinding includeDateTime;
    public final android.widget.ImageView ivMedalGift;
    public final android.widget.TextView tvMedalTitle;

    /**
     * Parameters arrive in slot order from the subclass; localFieldCount is passed on to
     * ViewDataBinding for observed-field tracking.
     */
    protected UiLayoutItemReplaceSpeakOtherBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView btnMedalGet,
            UiPartLayoutDateTimeBinding includeDateTime,
            android.widget.ImageView ivMedalGift,
            android.widget.TextView tvMedalTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnMedalGet = btnMedalGet;
        this.includeDateTime = includeDateTime;
        this.ivMedalGift = ivMedalGift;
        this.tvMedalTitle = tvMedalTitle;
    }

    /**
     * Inflates this layout and maps it with the default component; with attachToRoot false the
     * parent only provides layout params.
     */
    public static UiLayoutItemReplaceSpeakOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_replace_speak_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemReplaceSpeakOtherBinding inflate(LayoutInflater inflater) {
        // Passing null and false returns a root with no parent and no layout params from one.
        return inflate(inflater, null, false);
    }

    public static UiLayoutItemReplaceSpeakOtherBinding bind(View view) {
        // The view must be the root of this layout; the cast holds only when the binding built for
        // that root's tag is a subclass of this type.
        return (UiLayoutItemReplaceSpeakOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_replace_speak_other);
    }
}
