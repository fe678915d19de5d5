/*
 * Common contract for components that are switched between playing and paused with a single flag.
 */
package app.playback

interface PlaybackListener {
    fun setPlaying(play: Boolean)
}
