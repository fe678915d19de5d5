/*
 * MelveRenGuestView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * is a stage seat (VideoBaseView: avatar, name, age and place, mic) of the one-to-one audio call, holding the
 * seat's LoveAudioGuestView: the audio seat's member area, which plays the speaking effect while its member talks.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class MelveRenGuestView extends com.daltavia.ui.live.base.view.VideoBaseView {
    private LoveAudioGuestView guestView;

    public MelveRenGuestView(Context context) {
        super(context);
        initGuestView(context);
    }

    public MelveRenGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGuestView(context);
    }

    public MelveRenGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGuestView(context);
    }

    private void initGuestView(Context context) {
        guestView = new LoveAudioGuestView(context);
        addView(guestView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public LoveAudioGuestView getLoveAudioGuestView() {
        return guestView;
    }
}
