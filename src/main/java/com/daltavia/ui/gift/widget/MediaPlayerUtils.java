/*
 * Creates a MediaPlayer for a path or URL and prepares it synchronously, and stops and releases a
 * player, logging each release.
 */
package com.daltavia.ui.gift.widget;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.daltavia.utils.LogUtils2;

import java.io.IOException;

/**
 * 音频播放工具类
 */
public class MediaPlayerUtils {
    public MediaPlayerUtils() {
    }

    public static MediaPlayer createPlayer(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        // Returns null for an empty uri, or if setDataSource or prepare throws IOException, in which
        // case the unprepared player is released.
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(uri);
            // prepare() blocks until the source is ready, so a remote source delays the caller.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            player = null;
        }

        return player;
    }

    public static void releasePlayer(MediaPlayer player) {
        if (player == null) {
            return;
        }

        LogUtils2.log(SyriVelGiftSendAndEffectView.TAG, "releaseMediaPlayer");
        // A player is stopped only if it is playing; an IllegalStateException from a player in an
        // invalid state is caught and printed.
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
