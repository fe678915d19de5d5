/*
 * CustomAvatarWithRole: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomAvatarWithRole extends FrameLayout {
    public CustomAvatarWithRole(Context context) {
        super(context);
    }

    public CustomAvatarWithRole(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAvatarWithRole(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
