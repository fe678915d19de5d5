/*
 * BaseFlowLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseFlowLayout extends FrameLayout {
    public BaseFlowLayout(Context context) {
        super(context);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int maxLines = Integer.MAX_VALUE;

    /** How many rows of children the flow may take. */
    public int getMaxLines() { return maxLines; }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }
}
