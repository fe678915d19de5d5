/*
 * ShapeableTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeableTextView extends TextView {
    public ShapeableTextView(Context context) {
        super(context);
    }

    public ShapeableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
