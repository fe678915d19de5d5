/*
 * Typed binding of the layout ui_layout_item_wechat_me. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemWechatMeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract holder for the views of ui_layout_item_wechat_me; UiLayoutItemWechatMeBindingImpl fills
 * the three final fields once, in its constructor, from the array that mapBindings returns.
 */
public abstract class UiLayoutItemWechatMeBinding extends ViewDataBinding {
    /**
     * A binding of the included ui_part_layout_date_time rather than a view; its views are reached
     * through it.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final android.widget.TextView includeStatus;
    public final com.daltavia.ui.message.view.MsgButtonCardView layoutApplyHead;

    /**
     * localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
     */
    protected UiLayoutItemWechatMeBinding(Object bindingComponent, View root, int localFieldCount,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            android.widget.TextView includeStatus,
            com.daltavia.ui.message.view.MsgButtonCardView layoutApplyHead) {
        super(bindingComponent, root, localFieldCount);
        this.includeDateTime = includeDateTime;
        this.includeStatus = includeStatus;
        this.layoutApplyHead = layoutApplyHead;
    }

    /**
     * Inflates the layout and binds it with the default component; the return type fixes the
     * generic result of inflateInternal.
     */
    public static UiLayoutItemWechatMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_wechat_me, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false gives a detached view, so the root's layout params from a parent
     * are not applied.
     */
    public static UiLayoutItemWechatMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout id; the view is expected to be the
     * root of an inflated ui_layout_item_wechat_me.
     */
    public static UiLayoutItemWechatMeBinding bind(View view) {
        return (UiLayoutItemWechatMeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_wechat_me);
    }
}
