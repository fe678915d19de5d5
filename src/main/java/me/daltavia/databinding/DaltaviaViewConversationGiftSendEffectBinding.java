/*
 * Typed binding of the layout daltavia_view_conversation_gift_send_effect: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaViewConversationGiftSendEffectBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public abstract class DaltaviaViewConversationGiftSendEffectBinding extends ViewDataBinding {
    protected DaltaviaViewConversationGiftSendEffectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DaltaviaViewConversationGiftSendEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_view_conversation_gift_send_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DaltaviaViewConversationGiftSendEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DaltaviaViewConversationGiftSendEffectBinding bind(View view) {
        return (DaltaviaViewConversationGiftSendEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_view_conversation_gift_send_effect);
    }
}
