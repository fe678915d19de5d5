/*
 * MelveRenStageView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * is a stage seat (VideoBaseView) of the one-to-one room.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.util.AttributeSet;

public class MelveRenStageView extends com.daltavia.ui.live.base.view.VideoBaseView {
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
