/*
 * UikitAvatarView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.obrovan.core.uikit.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UikitAvatarView extends FrameLayout {
    public UikitAvatarView(Context context) {
        super(context);
    }

    public UikitAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UikitAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
