/*
 * StateRelativeLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its RelativeLayout base.
 */
package com.daltavia.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class StateRelativeLayout extends RelativeLayout {
    public StateRelativeLayout(Context context) {
        super(context);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Paints the normal (unpressed) state's background in one colour. */
    public void setNormalBackgroundColor(int color) {
        setBackground(new android.graphics.drawable.ColorDrawable(color));
    }
}
