/*
 * CustomPromptBubbleView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * is a prompt bubble: setContentText sets its text, and showViewWithAnim shows it with a show
 * animation, keeps it for a while and hides it with a hide animation.
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomPromptBubbleView extends FrameLayout {
    private TextView contentView;

    public CustomPromptBubbleView(Context context) {
        super(context);
    }

    public CustomPromptBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPromptBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentText(String text) {
        if (contentView == null) {
            contentView = new TextView(getContext());
            addView(contentView);
        }
        contentView.setText(text);
    }

    public CharSequence getContentText() {
        return contentView == null ? null : contentView.getText();
    }

    /** Scales from (fromX, fromY) to (toX, toY) around the pivot given as fractions of the size. */
    public Animation createScaleShowAnimation(float fromX, float toX, float fromY, float toY, float pivotX, float pivotY) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(300);
        return animation;
    }

    public Animation createAlphaHideAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        return animation;
    }

    /** Shows the bubble with show, then after keepMillis hides it with hide. */
    public void showViewWithAnim(Animation show, Animation hide, long keepMillis) {
        setVisibility(View.VISIBLE);
        if (show != null) startAnimation(show);
        postDelayed(() -> {
            if (hide != null) startAnimation(hide);
            setVisibility(View.GONE);
        }, keepMillis);
    }
}
