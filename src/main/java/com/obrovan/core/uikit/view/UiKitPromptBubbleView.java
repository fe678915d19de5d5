/*
 * UiKitPromptBubbleView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base; hideView takes the bubble away.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UiKitPromptBubbleView extends FrameLayout {
    public UiKitPromptBubbleView(Context context) {
        super(context);
    }

    public UiKitPromptBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitPromptBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the bubble off the screen. */
    public void hideView() {
        setVisibility(GONE);
    }
}
