/*
 * FriendsCountView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FriendsCountView extends FrameLayout {
    public FriendsCountView(Context context) {
        super(context);
    }

    public FriendsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendsCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The background colour the block shows when nothing is pressed. */
    public void setNormalBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Asks the block to load its counts; this plain block holds none of its own. */
    public void initData() {
    }
}
