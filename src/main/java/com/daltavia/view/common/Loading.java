/*
 * Loading: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Loading extends FrameLayout {
    public Loading(Context context) {
        super(context);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the loading view. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the loading view. */
    public void hide() {
        setVisibility(GONE);
    }
}
