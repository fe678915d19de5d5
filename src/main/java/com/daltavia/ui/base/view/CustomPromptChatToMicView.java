/*
 * CustomPromptChatToMicView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomPromptChatToMicView extends FrameLayout {
    public CustomPromptChatToMicView(Context context) {
        super(context);
    }

    public CustomPromptChatToMicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPromptChatToMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
