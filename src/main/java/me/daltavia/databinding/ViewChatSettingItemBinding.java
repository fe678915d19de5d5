/*
 * Typed binding of the layout view_chat_setting_item: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewChatSettingItemBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Abstract typed holder for one settings row. The concrete ViewChatSettingItemBindingImpl supplies
 * the four views after scanning the inflated tree, and callers reach them through the public final
 * fields below.
 */
public abstract class ViewChatSettingItemBinding extends ViewDataBinding {
    public final android.widget.ImageView itemArrow;
    public final android.view.View itemLine;
    public final com.daltavia.ui.live.group.view.SwitchButton itemSwitch;
    public final android.widget.TextView itemText;

    /**
     * Subclasses must pass the views in the same order as the fields. localFieldCount sizes the
     * base class's table of observed objects, and the subclass shown passes 0.
     */
    protected ViewChatSettingItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView itemArrow,
            android.view.View itemLine,
            com.daltavia.ui.live.group.view.SwitchButton itemSwitch,
            android.widget.TextView itemText) {
        super(bindingComponent, root, localFieldCount);
        this.itemArrow = itemArrow;
        this.itemLine = itemLine;
        this.itemSwitch = itemSwitch;
        this.itemText = itemText;
    }

    /**
     * Inflates R.layout.view_chat_setting_item and returns the binding built for the new tree. It
     * attaches the result to root only when attachToRoot is true; otherwise root only supplies
     * layout parameters.
     */
    public static ViewChatSettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_chat_setting_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and no attaching, the root's layout_ attributes produce no layout
     * parameters, so the caller supplies them when adding the view.
     */
    public static ViewChatSettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast throws ClassCastException if the binding found for the view is of another type.
     */
    public static ViewChatSettingItemBinding bind(View view) {
        return (ViewChatSettingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_chat_setting_item);
    }
}
