/*
 * Typed binding of the layout ui_layout_item_blind_date_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemBlindDateMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so that callers get the concrete subclass through inflate or bind; the subclass finds
 * the two views and hands them to the constructor below.
 */
public abstract class UiLayoutItemBlindDateMeBinding extends ViewDataBinding {
    /**
     * Typed only as View, so the included layout's own children are reached through this view, not
     * through typed fields.
     */
    public final android.view.View includeStatus;
    public final android.widget.TextView tvMsgItemVideo;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
     * observes nothing.
     */
    protected UiLayoutItemBlindDateMeBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View includeStatus,
            android.widget.TextView tvMsgItemVideo) {
        super(bindingComponent, root, localFieldCount);
        this.includeStatus = includeStatus;
        this.tvMsgItemVideo = tvMsgItemVideo;
    }

    public static UiLayoutItemBlindDateMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the generic result takes this
        // return type, so no cast is needed here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_blind_date_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static UiLayoutItemBlindDateMeBinding inflate(LayoutInflater inflater) {
        // No parent means the view stays detached and its layout params are not set against a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * The layout id selects the subclass, and the cast holds only if the view was inflated from
     * this layout.
     */
    public static UiLayoutItemBlindDateMeBinding bind(View view) {
        return (UiLayoutItemBlindDateMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_blind_date_me);
    }
}
