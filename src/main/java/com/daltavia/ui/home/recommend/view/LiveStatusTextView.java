/*
 * LiveStatusTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.ui.home.recommend.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class LiveStatusTextView extends TextView {
    public LiveStatusTextView(Context context) {
        super(context);
    }

    public LiveStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Outlines the text with a pill-shaped stroke of this colour and width in pixels. */
    public void setRoundCircleStroke(int color, int width) {
        GradientDrawable stroke = new GradientDrawable();
        stroke.setCornerRadius(10000f);
        stroke.setStroke(width, color);
        setBackground(stroke);
    }

    /** Removes the stroke that setRoundCircleStroke set. */
    public void disableStroke() {
        setBackground(null);
    }
}
