/*
 * Typed binding of the layout item_msg_list_msg_urgent. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ItemMsgListMsgUrgentBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the TextView btn of item_msg_list_msg_urgent as a final field that the constructor sets
 * once. inflate creates a new tree with the default component, with or without a parent. bind
 * attaches a binding to a view that is already inflated and casts the result to this type.
 */
public abstract class ItemMsgListMsgUrgentBinding extends ViewDataBinding {
    public final android.widget.TextView btn;

    protected ItemMsgListMsgUrgentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView btn) {
        // The superclass keeps the root and the count of observed fields; the subclass passes
        // zero.
        super(bindingComponent, root, localFieldCount);
        this.btn = btn;
    }

    public static ItemMsgListMsgUrgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_msg_list_msg_urgent, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemMsgListMsgUrgentBinding inflate(LayoutInflater inflater) {
        // Inflates detached, so the root element gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemMsgListMsgUrgentBinding bind(View view) {
        // The cast holds only when the view was inflated from item_msg_list_msg_urgent.
        return (ItemMsgListMsgUrgentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_list_msg_urgent);
    }
}
