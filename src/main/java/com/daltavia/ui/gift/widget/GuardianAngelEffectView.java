/*
 * The guardian-angel banner of a sweetheart message: the sender guarding the receiver, shown for
 * a few seconds.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavia.ui.me.bean.SweetheartMessage;

public class GuardianAngelEffectView extends FrameLayout {

    /**
     * Five seconds, counted from the latest showEffect call, so a message that arrives while the
     * banner is showing extends its time on screen.
     */
    private static final long SHOW_MS = 5000L;
    private final TextView nameText;

    public GuardianAngelEffectView(Context context) {
        this(context, null);
    }

    public GuardianAngelEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameText = new TextView(context);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setBackgroundColor(0x998A5CF5);
        addView(nameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void showEffect(SweetheartMessage msg) {
        // If the message or either member is missing, nothing changes: the text stays the same,
        // and any hide that is already pending still runs.
        if (msg == null || msg.member == null || msg.target == null) return;
        nameText.setText(msg.member.nickname + " ♥ " + msg.target.nickname);
        setVisibility(VISIBLE);
        // Clearing the pending hide before posting a new one restarts the timer. Without it, a
        // second message at 4 s would still vanish at 5 s instead of 9 s.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MS);
    }

    /**
     * Hiding only sets the view to GONE. The names stay in nameText until the next showEffect
     * overwrites them.
     */
    private final Runnable hide = () -> setVisibility(GONE);
}
