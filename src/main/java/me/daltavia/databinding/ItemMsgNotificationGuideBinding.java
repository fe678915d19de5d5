/*
 * Typed binding of the layout item_msg_notification_guide. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemMsgNotificationGuideBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the ImageView ivGuide of item_msg_notification_guide as a final field assigned once in
 * the constructor. inflate creates a new view tree with the default component, attaching it to a
 * parent or leaving it detached. bind wraps an existing view and casts the looked-up binding to
 * this type.
 */
public abstract class ItemMsgNotificationGuideBinding extends ViewDataBinding {
    public final android.widget.ImageView ivGuide;

    protected ItemMsgNotificationGuideBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivGuide) {
        // localFieldCount tells the superclass how many observed fields to track; the subclass
        // uses zero.
        super(bindingComponent, root, localFieldCount);
        this.ivGuide = ivGuide;
    }

    public static ItemMsgNotificationGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_notification_guide, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgNotificationGuideBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree that the caller must add
        // to a container.
        return inflate(inflater, null, false);
    }

    public static ItemMsgNotificationGuideBinding bind(View view) {
        // Works only on a view from item_msg_notification_guide; the cast assumes the matching
        // binding comes back.
        return (ItemMsgNotificationGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_notification_guide);
    }
}
