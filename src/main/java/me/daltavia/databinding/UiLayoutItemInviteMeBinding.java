/*
 * Typed binding of the layout ui_layout_item_invite_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemInviteMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract typed binding for ui_layout_item_invite_me whose public final fields are filled once by
 * the generated subclass through the protected constructor; includeDateTime holds the nested
 * binding of an included layout rather than a plain view.
 */
public abstract class UiLayoutItemInviteMeBinding extends ViewDataBinding {
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final android.widget.TextView includeStatus;
    public final android.widget.TextView tvTitleInviteAgain;

    protected UiLayoutItemInviteMeBinding(Object bindingComponent, View root, int localFieldCount,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            android.widget.TextView includeStatus,
            android.widget.TextView tvTitleInviteAgain) {
        super(bindingComponent, root, localFieldCount);
        this.includeDateTime = includeDateTime;
        this.includeStatus = includeStatus;
        this.tvTitleInviteAgain = tvTitleInviteAgain;
    }

    /**
     * Inflates the layout with the default component and returns the binding the mapper builds for
     * it; when attachToRoot is false the parent only supplies layout params and the root is not
     * added to it.
     */
    public static UiLayoutItemInviteMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_invite_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static UiLayoutItemInviteMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view tree already inflated from this layout; the layout id passed here is what
     * selects UiLayoutItemInviteMeBindingImpl.
     */
    public static UiLayoutItemInviteMeBinding bind(View view) {
        return (UiLayoutItemInviteMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_invite_me);
    }
}
