/*
 * Typed binding of the layout dialog_chat_ticket_introduce: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogChatTicketIntroduceBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Abstract holder for the layout's three TextViews. DialogChatTicketIntroduceBindingImpl supplies
 * them in argument order, content, get, then title.
 */
public abstract class DialogChatTicketIntroduceBinding extends ViewDataBinding {
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvGet;
    public final android.widget.TextView tvTitle;

    protected DialogChatTicketIntroduceBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvContent,
            android.widget.TextView tvGet,
            android.widget.TextView tvTitle) {
        // The Impl passes 0, so the base class tracks no observed fields.
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.tvGet = tvGet;
        this.tvTitle = tvTitle;
    }

    public static DialogChatTicketIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, and with attachToRoot true the layout is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chat_ticket_introduce, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogChatTicketIntroduceBinding inflate(LayoutInflater inflater) {
        // Null parent, so the root's layout_ attributes are not applied until the view is added
        // with params.
        return inflate(inflater, null, false);
    }

    public static DialogChatTicketIntroduceBinding bind(View view) {
        // Valid only on this layout's root view; the generic binding is cast to this type.
        return (DialogChatTicketIntroduceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_chat_ticket_introduce);
    }
}
