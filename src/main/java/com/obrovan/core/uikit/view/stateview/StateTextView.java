/*
 * StateTextView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TextView base.
 */
package com.obrovan.core.uikit.view.stateview;

import android.content.Context;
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
    private int unableBackgroundColor;
    private int normalStrokeColor;
    private int pressedStrokeColor;
    private int unableStrokeColor;
    private float normalStrokeWidth = 1f;
    private float pressedStrokeWidth = 1f;
    private float unableStrokeWidth = 1f;
    private float radius;

    /** Corner radius of the state backgrounds, in pixels. */
    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    /** Corner radius of the state backgrounds, in pixels. */
    public void setRadius(float radius) {
        this.radius = radius;
        updateBackground();
    }

    /** Background colours when normal, pressed and disabled. */
    public void setStateBackgroundColor(int normal, int pressed, int unable) {
        normalBackgroundColor = normal;
        pressedBackgroundColor = pressed;
        unableBackgroundColor = unable;
        updateBackground();
    }

    /** Border colours when normal, pressed and disabled (0: no border). */
    public void setStateStrokeColor(int normal, int pressed, int unable) {
        normalStrokeColor = normal;
        pressedStrokeColor = pressed;
        unableStrokeColor = unable;
        updateBackground();
    }

    /** Border widths when normal, pressed and disabled, in pixels. */
    public void setStateStrokeWidth(float normal, float pressed, float unable) {
        normalStrokeWidth = normal;
        pressedStrokeWidth = pressed;
        unableStrokeWidth = unable;
        updateBackground();
    }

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

    /** Colour of the border drawn around the normal background (0: none). */
    public void setNormalStrokeColor(int color) {
        normalStrokeColor = color;
        updateBackground();
    }

    /** Width of the normal border, in pixels. */
    public void setNormalStrokeWidth(int width) {
        normalStrokeWidth = width;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, shape(pressedBackgroundColor, pressedStrokeColor, pressedStrokeWidth));
        if (unableBackgroundColor != 0 || unableStrokeColor != 0) {
            states.addState(new int[] {-android.R.attr.state_enabled}, shape(unableBackgroundColor, unableStrokeColor, unableStrokeWidth));
        }
        states.addState(new int[] {}, shape(normalBackgroundColor, normalStrokeColor, normalStrokeWidth));
        setBackground(states);
    }

    private GradientDrawable shape(int color, int strokeColor, float strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        if (strokeColor != 0) shape.setStroke(Math.max(1, Math.round(strokeWidth)), strokeColor);
        return shape;
    }
}
