/*
 * FriendsCountView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FriendsCountView extends FrameLayout {
    private int normalColor = 0xFFFFFFFF;
    private android.view.View divider;

    public FriendsCountView(Context context) {
        super(context);
    }

    public FriendsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendsCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The background colour the block shows when nothing is pressed. */
    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        setBackgroundColor(color);
    }

    /** Asks the block to load its counts; this plain block holds none of its own. */
    public void initData() {
    }

    /** Rounds the block's corners: eight radii, an x and a y for each corner from the top left. */
    public void setRadius(float[] radii) {
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setCornerRadii(radii);
        background.setColor(normalColor);
        setBackground(background);
    }

    /** Shows or hides the line under the block. */
    public void showDivider(boolean show) {
        if (divider == null) {
            divider = new android.view.View(getContext());
            divider.setBackgroundColor(0x1F000000);
            addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, android.view.Gravity.BOTTOM));
        }
        divider.setVisibility(show ? VISIBLE : GONE);
    }
}
