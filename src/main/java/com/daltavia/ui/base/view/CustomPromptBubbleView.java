/*
 * CustomPromptBubbleView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomPromptBubbleView extends FrameLayout {
    public CustomPromptBubbleView(Context context) {
        super(context);
    }

    public CustomPromptBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPromptBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
