/*
 * The app's single audio player (voice messages, greetings). release stops and frees it.
 */
package audio

import android.media.MediaPlayer

/**
 * Keeps at most one MediaPlayer in the lazily made shared instance: play first discards the
 * current one, then loads and prepares the path on the calling thread before starting it, so a
 * slow source blocks the caller.
 */
class AudioPlayerManager private constructor() {
    private var player: MediaPlayer? = null

    fun play(path: String) {
        release()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                setOnCompletionListener { release() }
                prepare()
                start()
            } catch (e: Exception) {
                // Frees the player that failed to load and rethrows; the field stays null, because
                // release at the start of play cleared it and the assignment never happens.
                release()
                throw e
            }
        }
    }

    fun release() {
        player?.run {
            try {
                stop()
            } catch (e: IllegalStateException) {
                // not started
            }
            release()
        }
        player = null
    }

    companion object {
        private val shared by lazy { AudioPlayerManager() }

        @JvmStatic
        fun getInstance(): AudioPlayerManager = shared
    }
}
