/*
 * MemberOnlineStatusTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MemberOnlineStatusTextView extends TextView {
    public MemberOnlineStatusTextView(Context context) {
        super(context);
    }

    public MemberOnlineStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberOnlineStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows "在线" while the member is online; hidden otherwise. */
    public void updateMemberStatus(boolean online) {
        setText(online ? "在线" : "");
        setVisibility(online ? VISIBLE : GONE);
    }

    /** The server's online value: 1 is online; 0, -1 (live) or another value hides the text. */
    public void updateMemberStatus(int status) {
        updateMemberStatus(status == 1);
    }
}
