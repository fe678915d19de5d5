/*
 * TvPlayLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.feature.member.tvplay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TvPlayLayout extends FrameLayout {
    public TvPlayLayout(Context context) {
        super(context);
    }

    public TvPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
