/*
 * Typed access to R.layout.fragment_chat_new_message_btn: the live chat's "new messages" button.
 */
package com.obrovan.core.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class FragmentChatNewMessageBtnBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView newMessageBtn;

    /**
     * findViewById searches the inflated FrameLayout for new_message_btn. If the layout has no
     * view with that id, the field holds null.
     */
    private FragmentChatNewMessageBtnBinding(FrameLayout root) {
        this.root = root;
        this.newMessageBtn = root.findViewById(R.id.new_message_btn);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with attachToParent false, so the row itself comes back rather than
     * parent. It is added only when asked, which then needs a non-null parent. The cast expects
     * the layout's root to be a FrameLayout.
     */
    public static FragmentChatNewMessageBtnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_new_message_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentChatNewMessageBtnBinding((FrameLayout) root);
    }
}
