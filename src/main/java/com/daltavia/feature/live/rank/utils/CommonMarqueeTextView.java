/*
 * CommonMarqueeTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.feature.live.rank.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommonMarqueeTextView extends TextView {
    public CommonMarqueeTextView(Context context) {
        super(context);
    }

    public CommonMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
