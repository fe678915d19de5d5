/*
 * MelveRenGuestView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * is a stage seat (VideoBaseView: avatar, name, age and place, mic) of the one-to-one audio call, and the
 * seat's speaking effect: while its member talks, the seat shows a speaking mark for a moment.
 */
package com.daltavia.ui.live.love_video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MelveRenGuestView extends com.daltavia.ui.live.base.view.VideoBaseView implements com.daltavia.ui.live.base.view.VideoBaseView.SpeakingSeat {
    /** How long the speaking mark stays after the last speaking report, in ms. */
    private static final long SPEAK_MARK_MS = 1500L;

    private TextView speakingView;
    private final Runnable hideSpeaking = () -> speakingView.setVisibility(View.GONE);

    public MelveRenGuestView(Context context) {
        super(context);
        initSpeakingView(context);
    }

    public MelveRenGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpeakingView(context);
    }

    public MelveRenGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpeakingView(context);
    }

    private void initSpeakingView(Context context) {
        speakingView = new TextView(context);
        speakingView.setText("说话中");
        speakingView.setTextColor(Color.parseColor("#FF5A7D"));
        speakingView.setVisibility(View.GONE);
        addView(speakingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    public SpeakingSeat getLoveAudioGuestView() {
        return this;
    }

    @Override
    public void showSpeakEffect() {
        speakingView.setVisibility(View.VISIBLE);
        removeCallbacks(hideSpeaking);
        postDelayed(hideSpeaking, SPEAK_MARK_MS);
    }
}
