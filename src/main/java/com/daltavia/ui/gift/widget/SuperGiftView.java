/*
 * Plays a gift's full-screen animation: the SVGA file the gift's effect was downloaded to
 * (customSvgaFilePath), else its effect_url, with the gift's sound unless effect music is
 * forbidden. A new gift replaces the one playing.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltavia.ui.gift.bean.Gift;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import util.StringUtils;

public class SuperGiftView extends FrameLayout {

    /**
     * This flag is read only when startEffect begins a sound, so changing it does not affect a
     * sound that is already playing.
     */
    private boolean forbidEffectMusic;
    private SVGAImageView svgaView;
    private MediaPlayer soundPlayer;
    /**
     * stopRunnable is a single shared instance, so removeCallbacks in stopAllEffect can cancel the
     * timed stop that a finished parse posted.
     */
    private final Runnable stopRunnable = this::stopAllEffect;

    public SuperGiftView(Context context) {
        super(context);
    }

    public SuperGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForbidEffectMusic(boolean forbid) {
        forbidEffectMusic = forbid;
    }

    public void startEffect(Gift gift) {
        if (gift == null) return;
        // This clears the previous gift's view, sound and timed stop first. VISIBLE must be set
        // afterwards because stopAllEffect ends by setting the view to GONE.
        stopAllEffect();
        setVisibility(VISIBLE);
        SVGAImageView view = new SVGAImageView(getContext());
        svgaView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Parsing reports back later. If another gift has started or a stop has happened
                // since, svgaView no longer points to this view, so the stale result is dropped.
                if (svgaView != view) return;
                view.setImageDrawable(new SVGADrawable(videoItem));
                view.setLoops(1);
                view.setClearsAfterStop(true);
                view.startAnimation();
                // Play time is frames × 1000 / fps. For example, 60 frames at 20 fps gives 3000
                // ms. When fps is 0, the division is skipped and 3000 ms is used.
                long duration = videoItem.getFPS() > 0 ? videoItem.getFrames() * 1000L / videoItem.getFPS() : 3000L;
                postDelayed(stopRunnable, duration);
            }

            @Override
            public void onError(String exception) {
                // Only an error for the current view clears the screen, so a late error cannot
                // stop a newer gift.
                if (svgaView == view) stopAllEffect();
            }
        };
        try {
            SVGAParser parser = new SVGAParser(getContext());
            // The downloaded file takes priority. The URL is used only when the path is empty or
            // no file exists there.
            if (!StringUtils.isEmpty(gift.customSvgaFilePath) && new File(gift.customSvgaFilePath).exists()) {
                parser.decodeFromInputStream(new FileInputStream(gift.customSvgaFilePath), gift.customSvgaFilePath, completion, true);
            } else if (!StringUtils.isEmpty(gift.effect_url)) {
                parser.decodeFromURL(new URL(gift.effect_url), completion);
            } else {
                // With no animation source the view is cleared, and the method returns before the
                // sound step, so the gift's sound does not play either.
                stopAllEffect();
                return;
            }
        } catch (Exception e) {
            // If opening the file or building the URL throws, the view is cleared and the method
            // returns before the sound step, so no sound plays.
            stopAllEffect();
            return;
        }
        // Any failure here is ignored and the animation plays without sound. MediaPlayer.create
        // returns null when it cannot prepare the file, which is why the result is checked.
        if (!forbidEffectMusic && !StringUtils.isEmpty(gift.customSoundFilePath)) {
            try {
                soundPlayer = MediaPlayer.create(getContext(), Uri.fromFile(new File(gift.customSoundFilePath)));
                if (soundPlayer != null) soundPlayer.start();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This also runs from stopRunnable once the play time ends. Each part is null-checked, so
     * calling it when nothing is playing only hides the view.
     */
    public void stopAllEffect() {
        removeCallbacks(stopRunnable);
        if (svgaView != null) {
            svgaView.stopAnimation();
            removeView(svgaView);
            svgaView = null;
        }
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
        setVisibility(GONE);
    }
}
