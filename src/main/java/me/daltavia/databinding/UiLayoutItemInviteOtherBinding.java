/*
 * Typed binding of the layout ui_layout_item_invite_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemInviteOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed binding for ui_layout_item_invite_other; btnInviteAgain is typed only as View,
 * includeDateTime is the nested binding of the included date-time layout, and the two TextViews
 * are found by id.
 */
public abstract class UiLayoutItemInviteOtherBinding extends ViewDataBinding {
    public final android.view.View btnInviteAgain;
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final android.widget.TextView tvConsumeTipsInviteAgain;
    public final android.widget.TextView tvTitleInviteAgain;

    /**
     * Protected so that only the generated subclass builds it, passing views that mapBindings has
     * already found and cast.
     */
    protected UiLayoutItemInviteOtherBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View btnInviteAgain,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            android.widget.TextView tvConsumeTipsInviteAgain,
            android.widget.TextView tvTitleInviteAgain) {
        super(bindingComponent, root, localFieldCount);
        this.btnInviteAgain = btnInviteAgain;
        this.includeDateTime = includeDateTime;
        this.tvConsumeTipsInviteAgain = tvConsumeTipsInviteAgain;
        this.tvTitleInviteAgain = tvTitleInviteAgain;
    }

    /**
     * Inflates ui_layout_item_invite_other with the default component; when attachToRoot is false
     * the parent only supplies layout params.
     */
    public static UiLayoutItemInviteOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_invite_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view.
     */
    public static UiLayoutItemInviteOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view tree of this layout; the layout id passed here lets the mapper return
     * UiLayoutItemInviteOtherBindingImpl.
     */
    public static UiLayoutItemInviteOtherBinding bind(View view) {
        return (UiLayoutItemInviteOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_invite_other);
    }
}
