/*
 * GuideBackgroundView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.ui.live.business.quadelio.ui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GuideBackgroundView extends FrameLayout {
    public GuideBackgroundView(Context context) {
        super(context);
    }

    public GuideBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
