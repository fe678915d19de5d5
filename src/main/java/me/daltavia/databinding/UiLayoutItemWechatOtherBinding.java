/*
 * Typed binding of the layout ui_layout_item_wechat_other. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the UiLayoutItemWechatOtherBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract holder for the views of ui_layout_item_wechat_other; UiLayoutItemWechatOtherBindingImpl
 * fills both final fields once from the array mapBindings returns.
 */
public abstract class UiLayoutItemWechatOtherBinding extends ViewDataBinding {
    /**
     * A binding of the included ui_part_layout_date_time, not a view.
     */
    public final me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime;
    public final com.daltavia.ui.message.view.MsgButtonCardView layoutApplyHead;

    /**
     * localFieldCount is the number of observable fields watched; the Impl passes 0.
     */
    protected UiLayoutItemWechatOtherBinding(Object bindingComponent, View root, int localFieldCount,
            me.daltavia.databinding.UiPartLayoutDateTimeBinding includeDateTime,
            com.daltavia.ui.message.view.MsgButtonCardView layoutApplyHead) {
        super(bindingComponent, root, localFieldCount);
        this.includeDateTime = includeDateTime;
        this.layoutApplyHead = layoutApplyHead;
    }

    /**
     * Inflates the layout and binds it with the default component.
     */
    public static UiLayoutItemWechatOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ui_layout_item_wechat_other, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false gives a detached view without parent layout params.
     */
    public static UiLayoutItemWechatOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Casts what ViewDataBinding.bind returns for this layout id; the view is expected to be the
     * root of an inflated ui_layout_item_wechat_other.
     */
    public static UiLayoutItemWechatOtherBinding bind(View view) {
        return (UiLayoutItemWechatOtherBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_layout_item_wechat_other);
    }
}
