/*
 * Declares the controls a video player offers: preparing, starting, pausing, resuming, stopping
 * and destroying playback, seeking and muting. It also sets the source, the rendering surface and
 * caching, and registers listeners that receive playback events.
 */
package player

import android.view.SurfaceView
import android.view.TextureView
import effect.Effect

interface VideoPlayer {

    val duration: Long

    val isPlaying : Boolean

    fun prepare()

    fun pause()

    fun stop()

    fun resume()

    fun destroy()

    fun setMute(mute: Boolean)

    fun start()

    fun seekTo(position: Long)

    fun play(openTimeOut: Boolean = false)

    /** Gives up the next open of the source after the open timeout (as play(openTimeOut = true) does). */
    fun setOpenTimeout()

    /** Whether the next open of the source is given up after the open timeout (the moment video view sets it). */
    var isOpenTimeout: Boolean

    fun addListener(listener: VideoPlayerListener)

    /**
     * By default the source plays once, starts as soon as it is ready and has no effects.
     */
    fun setVideoSource(
        url: String, loopCount: Int = 1, playWhenReady: Boolean = true, effects: List<Effect> = emptyList()
    )

    fun setSurfaceView(surfaceView: SurfaceView)

    fun setTextureView(textureView: TextureView)

    fun setCacheEnabled(cache: Boolean)
}
