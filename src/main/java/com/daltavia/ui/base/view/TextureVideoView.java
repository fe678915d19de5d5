/*
 * TextureVideoView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. The
 * group room's KTV panel plays its background video in it (setView: a file or web address, looped and muted,
 * from a start in ms; destroy ends it).
 */
package com.daltavia.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class TextureVideoView extends FrameLayout {
    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private VideoView videoView;

    public void setView(String url, int startMs) {
        destroy();
        if (url == null || url.isEmpty()) return;
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            player.setVolume(0f, 0f);
        });
        videoView.setVideoURI(Uri.parse(url));
        if (startMs > 0) videoView.seekTo(startMs);
        videoView.start();
    }

    public void destroy() {
        if (videoView == null) return;
        videoView.stopPlayback();
        removeView(videoView);
        videoView = null;
    }
}
