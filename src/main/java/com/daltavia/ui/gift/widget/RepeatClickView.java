/*
 * RepeatClickView: the repeat-send button of a gift cell, placed by the data-bound gift layouts.
 * While it shows, each tap tells its Listener to send again; 5 s after it was shown or last
 * tapped it hides and tells the Listener it is done.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RepeatClickView extends FrameLayout {

    /** The gift grids name the two calls either way (onRepeat / onRepeatClick, onDismiss / onRepeatEnd). */
    public interface Listener {
        default void onRepeat() {
            onRepeatClick();
        }

        default void onDismiss() {
            onRepeatEnd();
        }

        default void onRepeatClick() {
        }

        default void onRepeatEnd() {
        }
    }

    private static final long HIDE_DELAY_MS = 5000L;

    private final Runnable hideTask = () -> {
        if (getVisibility() != View.VISIBLE) return;
        setVisibility(View.GONE);
        if (this.listener != null) this.listener.onDismiss();
    };
    private Listener listener;

    public RepeatClickView(Context context) {
        this(context, null);
    }

    public RepeatClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepeatClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /** A tap sends again, whatever click listener a cell sets or clears on the view. */
    @Override
    public boolean performClick() {
        super.performClick();
        restartHideTimer();
        if (listener != null) listener.onRepeat();
        return true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) restartHideTimer();
        else removeCallbacks(hideTask);
    }

    private void restartHideTimer() {
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY_MS);
    }
}
