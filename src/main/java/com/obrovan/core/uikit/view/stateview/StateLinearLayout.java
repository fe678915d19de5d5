/*
 * StateLinearLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its LinearLayout base.
 */
package com.obrovan.core.uikit.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StateLinearLayout extends LinearLayout {
    public StateLinearLayout(Context context) {
        super(context);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int normalBackgroundColor;

    /** Background colour in the normal (not pressed) state. */
    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        setBackground(new android.graphics.drawable.ColorDrawable(color));
    }

    public int getNormalBackgroundColor() {
        return normalBackgroundColor;
    }
}
