/*
 * ActivityDragView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActivityDragView extends FrameLayout {
    public ActivityDragView(Context context) {
        super(context);
    }

    public ActivityDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
