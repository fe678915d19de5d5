/*
 * The line of a received gift over the chat: who sent how many of which gift, shown for a few
 * seconds. While it shows, the host plays the flash animation behind it (FlashEffectListener).
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltavia.model.live.custom.CustomMsg;
import com.opensource.svgaplayer.SVGAImageView;

public class ShowRoseEffectView extends FrameLayout {

    /** How long one gift line stays, in ms. */
    private static final long SHOW_MS = 3000L;

    public interface FlashEffectListener {
        void onShow(SVGAImageView svga);

        void onHide(SVGAImageView svga);
    }

    private FlashEffectListener flashEffectListener;
    private final TextView giftText;
    private SVGAImageView flash;
    private final Runnable hideRunnable = this::hideEffect;

    public ShowRoseEffectView(Context context) {
        this(context, null);
    }

    public ShowRoseEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        giftText = new TextView(context);
        giftText.setGravity(Gravity.CENTER);
        giftText.setTextColor(0xFFFFFFFF);
        giftText.setBackgroundColor(0x99E6604C);
        addView(giftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setFlashEffectLsitener(FlashEffectListener listener) {
        flashEffectListener = listener;
    }

    /** Shows "sender: gift x count" from the message's consume record, or its gift. */
    public void showGiftEffect(Context context, CustomMsg msg) {
        if (msg == null) return;
        String sender = "";
        String giftName = msg.gift == null ? "" : msg.gift.name;
        int count = 1;
        if (msg.giftConsumeRecord != null) {
            if (msg.giftConsumeRecord.member != null && msg.giftConsumeRecord.member.nickname != null) {
                sender = msg.giftConsumeRecord.member.nickname + ": ";
            }
            if (msg.giftConsumeRecord.gift != null) giftName = msg.giftConsumeRecord.gift.name;
            count = Math.max(1, msg.giftConsumeRecord.count);
        }
        giftText.setText(sender + (giftName == null ? "" : giftName) + " x" + count);
        setVisibility(VISIBLE);
        if (flash == null && flashEffectListener != null) {
            flash = new SVGAImageView(context);
            flashEffectListener.onShow(flash);
        }
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_MS);
    }

    private void hideEffect() {
        setVisibility(GONE);
        if (flash != null && flashEffectListener != null) flashEffectListener.onHide(flash);
        flash = null;
    }
}
