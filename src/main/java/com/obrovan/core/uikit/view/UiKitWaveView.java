/*
 * UiKitWaveView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UiKitWaveView extends FrameLayout {
    /** Colour of the waves; 0 until set. */
    private int waveColor;

    public UiKitWaveView(Context context) {
        super(context);
    }

    public UiKitWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the colour the waves are drawn in (a live card's live colour). */
    public void setColor(int color) {
        waveColor = color;
        invalidate();
    }

    public int getColor() {
        return waveColor;
    }

    /** Milliseconds between two waves. */
    private int speed;
    private boolean running;

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Starts the waves spreading out. */
    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }
}
