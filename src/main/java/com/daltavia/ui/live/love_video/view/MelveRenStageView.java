/*
 * MelveRenStageView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MelveRenStageView extends FrameLayout {
    public MelveRenStageView(Context context) {
        super(context);
    }

    public MelveRenStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MelveRenStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
