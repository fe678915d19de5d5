/*
 * HintCardView: the default hint card of a chat (the card's member introduced by avatar and
 * monologue). setHintCard shows the other side: the card's target when I sent it, else its member.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavia.ui.message.bean.BosomFriendsDetailsBean;
import com.obrovan.data.message.bean.HintCard;
import com.obrovan.data.message.bean.HintCardMember;

import conversation.Conversation;

public class HintCardView extends FrameLayout {
    public HintCardView(Context context) {
        super(context);
    }

    public HintCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView avatarView;
    private TextView monologueView;

    /** Shows the other side of the card: its avatar and monologue (empty for a missing card). */
    public void setHintCard(HintCard hintCard, Conversation conversation, boolean isMeMsg, BosomFriendsDetailsBean bosom) {
        if (monologueView == null) {
            LinearLayout row = new LinearLayout(getContext());
            avatarView = new ImageView(getContext());
            monologueView = new TextView(getContext());
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
            row.addView(monologueView);
            addView(row);
        }
        HintCardMember member = hintCard == null ? null : (isMeMsg ? hintCard.target : hintCard.member);
        monologueView.setText(member == null ? "" : member.monologue);
        image.ImageLoader.load(avatarView, member == null ? null : member.avatar_url, me.daltavia.R.drawable.img_default_avatar, true);
    }
}
