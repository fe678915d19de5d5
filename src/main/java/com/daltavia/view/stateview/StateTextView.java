/*
 * StateTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.daltavia.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StateTextView extends TextView {
    public StateTextView(Context context) {
        super(context);
    }

    public StateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The background colour of the view's normal (not pressed) state. */
    public void setNormalBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
