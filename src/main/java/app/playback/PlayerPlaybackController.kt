/*
 * Implements PlaybackListener for a VideoPlayer by recording the requested state in playing and
 * calling setOpenTimeout on the player, if one is set, for either value.
 */
package app.playback

import player.VideoPlayer

class PlayerPlaybackController(private var player: VideoPlayer?) : PlaybackListener {
    private var playing: Boolean? = null

    override fun setPlaying(play: Boolean) {
        playing = play
        if (play) {
            player?.setOpenTimeout()
        } else {
            player?.setOpenTimeout()
        }
    }
}
