/*
 * MelveRenStopLiveView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. On
 * the love-call settlement page it shows the stop info of the ended room (who was on the other side) with a
 * close button that runs the page's close action, and a line for the SKU banner's operation block.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltavia.ui.live.love_video.bean.MelveRenRoom;
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo;

public class MelveRenStopLiveView extends FrameLayout {
    public MelveRenStopLiveView(Context context) {
        super(context);
    }

    public MelveRenStopLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MelveRenStopLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView titleText;
    private TextView infoText;
    private TextView bannerText;
    private TextView closeText;

    private void ensureViews(Context context) {
        if (infoText != null) {
            return;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        titleText = new TextView(context);
        infoText = new TextView(context);
        bannerText = new TextView(context);
        bannerText.setVisibility(GONE);
        column.addView(titleText);
        column.addView(infoText);
        column.addView(bannerText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeText = new TextView(context);
        closeText.setText("关闭");
        addView(closeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the ended room's stop info: which call ended (audio or video, by the room's mode) and with whom
     * (the stop info's target, by name when the room holds the member); the close button runs onClose.
     */
    public void showStopLiveInfo(Context context, MelveRenRoom room, MelveRenStopInfo info, Runnable onClose) {
        if (context == null) {
            return;
        }
        ensureViews(context);
        setVisibility(VISIBLE);
        titleText.setText(melveren.MelveRenRoomUtils.isAudioRoom(room) ? "语音通话已结束" : "视频通话已结束");
        String target = info != null ? info.getTarget() : null;
        com.daltavia.ui.me.bean.V2Member member = target == null ? null : melveren.MelveRenRoomUtils.findMember(room, target);
        String name = member != null && member.nickname != null ? member.nickname : target;
        infoText.setText(name == null ? "" : "与 " + name + " 的通话");
        closeText.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
        });
    }

    /** Shows the operation block as the SKU banner line; null hides it. */
    public void refreshSkuBanner(Object operation) {
        ensureViews(getContext());
        bannerText.setVisibility(operation == null ? GONE : VISIBLE);
        bannerText.setText(operation == null ? "" : String.valueOf(operation));
    }
}
