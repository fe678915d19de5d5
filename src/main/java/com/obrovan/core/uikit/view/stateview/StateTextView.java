/*
 * StateTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base until its own callers need more.
 */
package com.obrovan.core.uikit.view.stateview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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

    private int normalBackgroundColor;
    private int pressedBackgroundColor;
    private int normalStrokeColor;

    /** Background colour when not pressed; the pressed colour stays as set. */
    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        updateBackground();
    }

    /** Background colour while pressed. */
    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        updateBackground();
    }

    /** Colour of a one-pixel border drawn around the normal background (0: none). */
    public void setNormalStrokeColor(int color) {
        normalStrokeColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(normalBackgroundColor);
        if (normalStrokeColor != 0) normal.setStroke(1, normalStrokeColor);
        states.addState(new int[] {}, normal);
        setBackground(states);
    }
}
