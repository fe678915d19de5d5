/*
 * RepeatClickView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RepeatClickView extends FrameLayout {
    public RepeatClickView(Context context) {
        super(context);
    }

    public RepeatClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RepeatClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
