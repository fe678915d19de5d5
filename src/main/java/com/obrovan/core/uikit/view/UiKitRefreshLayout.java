/*
 * UiKitRefreshLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UiKitRefreshLayout extends FrameLayout {
    public UiKitRefreshLayout(Context context) {
        super(context);
    }

    public UiKitRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
