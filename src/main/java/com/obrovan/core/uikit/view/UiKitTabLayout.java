/*
 * UiKitTabLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TabLayout base until its own callers need more.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.tabs.TabLayout;

public class UiKitTabLayout extends TabLayout {
    public UiKitTabLayout(Context context) {
        super(context);
    }

    public UiKitTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
