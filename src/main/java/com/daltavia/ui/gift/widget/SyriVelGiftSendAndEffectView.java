/*
 * The gift send-and-effect view of small-team (SyriVel) rooms; its tag names the gift sound
 * player's log lines.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SyriVelGiftSendAndEffectView extends FrameLayout {
    public static final String TAG = "SyriVelGiftSendAndEffectView";

    public SyriVelGiftSendAndEffectView(Context context) {
        super(context);
    }

    public SyriVelGiftSendAndEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
