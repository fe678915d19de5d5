/*
 * Lists the callbacks a player uses to report progress, errors, state changes, start and stop, and
 * stream data. Every method has an empty default body, so an implementer overrides only the ones
 * it needs.
 */
package player

import com.obrovan.base.player.common.VideoInfo

interface VideoPlayerListener {

    fun onProgressChanged(currentPosition: Long, bufferedPosition: Long, duration: Long) {

    }

    fun onError(videoInfo: VideoInfo, msg: String) {}

    fun onFirstFrameLoaded(videoInfo: VideoInfo) {}

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    fun onPlayStart(videoInfo: VideoInfo) {}

    fun onPlayStop(videoInfo: VideoInfo, isEnd:Boolean) {}

    fun onReceiveSei(videoInfo: VideoInfo, data: String) {}
}
