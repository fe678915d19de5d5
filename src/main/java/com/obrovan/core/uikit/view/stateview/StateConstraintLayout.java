/*
 * StateConstraintLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its ConstraintLayout base until its own callers need more.
 */
package com.obrovan.core.uikit.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StateConstraintLayout extends ConstraintLayout {
    public StateConstraintLayout(Context context) {
        super(context);
    }

    public StateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Background colour when not pressed (a plain fill). */
    public void setNormalBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
