/*
 * StateConstraintLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its ConstraintLayout base.
 */
package com.obrovan.core.uikit.view.stateview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

    private Integer normalColor;
    private float[] radii;

    /** Background colour when not pressed (a plain fill). */
    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        applyBackground();
    }

    /** Corner radii of the fill (eight values, two per corner, as GradientDrawable takes them). */
    public void setRadius(float[] radii) {
        this.radii = radii;
        applyBackground();
    }

    /** The same radius on all four corners. */
    public void setRadius(int radius) {
        setRadius(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    private void applyBackground() {
        Drawable background = getBackground();
        ColorStateList fillColor = background instanceof GradientDrawable ? ((GradientDrawable) background).getColor() : null;
        int color = normalColor != null ? normalColor
                : background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                : fillColor != null ? fillColor.getDefaultColor() : 0;
        if (radii == null) {
            setBackgroundColor(color);
            return;
        }
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(color);
        fill.setCornerRadii(radii);
        setBackground(fill);
    }
}
