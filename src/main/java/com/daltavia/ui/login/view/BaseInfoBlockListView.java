/*
 * BaseInfoBlockListView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseInfoBlockListView extends FrameLayout {
    public BaseInfoBlockListView(Context context) {
        super(context);
    }

    public BaseInfoBlockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInfoBlockListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
