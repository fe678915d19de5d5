/*
 * Plays the family red-packet sound while a family room runs in the floating window; destroy stops
 * and releases the player when the window goes.
 */
package speaker

import android.media.MediaPlayer

object FamilyRedPacketSpeaker {

    private var player: MediaPlayer? = null

    fun play(path: String) {
        destroy()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun destroy() {
        player?.release()
        player = null
    }
}
