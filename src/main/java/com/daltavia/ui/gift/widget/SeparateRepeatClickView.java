/*
 * The repeat-gift button shown after a gift was sent: the gift's icon and, while some are free,
 * their count. Each tap sends the gift again to the same member (free first while free ones
 * last); the button hides by itself 5 s after the last tap. The screen that shows it hears the
 * taps, taps beside the gift and the hiding through OnRepeatClickListener.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SeparateRepeatClickView extends FrameLayout {

    public interface OnRepeatClickListener {
        default void onLayoutClick() {
        }

        /** [free]: one of the free gifts was used for this tap. */
        default void onGiftClick(int giftId, String targetId, boolean free) {
            onRepeatClick(giftId);
        }

        default void onGiftDismiss() {
        }

        default void onRepeatClick(int giftId) {
        }
    }

    private static final long HIDE_DELAY_MS = 5000L;

    private final ImageView iconView;
    private final TextView countView;
    private final Runnable hideTask = this::hideRepeatClick;
    private OnRepeatClickListener listener;
    private String sceneId = "";
    private int giftId;
    private String targetId;
    private int freeGiftId;
    private int freeCount;

    public SeparateRepeatClickView(Context context) {
        this(context, null);
    }

    public SeparateRepeatClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeparateRepeatClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconView = new ImageView(context);
        countView = new TextView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        iconView.setOnClickListener(v -> onGiftTap());
        setOnClickListener(v -> {
            if (listener != null) listener.onLayoutClick();
        });
        setVisibility(GONE);
    }

    public void setListener(OnRepeatClickListener listener) {
        this.listener = listener;
    }

    public OnRepeatClickListener getListener() {
        return listener;
    }

    /** The room or conversation the gifts are sent in. */
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId == null ? "" : sceneId;
    }

    public String getSceneId() {
        return sceneId;
    }

    /** [count] of gift [giftId] are free; taps use them first. */
    public void setFreeGiftData(int giftId, int count) {
        freeGiftId = giftId;
        freeCount = Math.max(count, 0);
        showCount();
    }

    public void showRepeatClick(int giftId, String iconUrl, String targetId) {
        this.giftId = giftId;
        this.targetId = targetId;
        image.ImageLoader.load(iconView, iconUrl, false);
        showCount();
        setVisibility(VISIBLE);
        restartHideTimer();
    }

    public void hideRepeatClick() {
        removeCallbacks(hideTask);
        if (getVisibility() != VISIBLE) return;
        setVisibility(GONE);
        if (listener != null) listener.onGiftDismiss();
    }

    private void onGiftTap() {
        boolean free = freeCount > 0 && freeGiftId == giftId;
        if (free) freeCount--;
        showCount();
        if (listener != null) listener.onGiftClick(giftId, targetId, free);
        restartHideTimer();
    }

    private void showCount() {
        boolean free = freeCount > 0 && freeGiftId == giftId;
        countView.setText(free ? "x" + freeCount : "");
    }

    private void restartHideTimer() {
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY_MS);
    }
}
