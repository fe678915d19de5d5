/*
 * UiKitBlurView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UiKitBlurView extends FrameLayout {
    public UiKitBlurView(Context context) {
        super(context);
    }

    public UiKitBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
