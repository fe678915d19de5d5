/*
 * StateRelativeLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its RelativeLayout base.
 */
package com.obrovan.core.uikit.view.stateview;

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

    /** Background colour in the normal (not pressed) state. */
    public void setNormalBackgroundColor(int color) {
        setBackground(new android.graphics.drawable.ColorDrawable(color));
    }
}
