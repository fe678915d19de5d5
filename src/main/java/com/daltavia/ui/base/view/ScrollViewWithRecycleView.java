/*
 * ScrollViewWithRecycleView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollViewWithRecycleView extends FrameLayout {
    public ScrollViewWithRecycleView(Context context) {
        super(context);
    }

    public ScrollViewWithRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
