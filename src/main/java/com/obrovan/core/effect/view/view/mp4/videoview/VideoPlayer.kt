/*
 * A video player behind the effect views: a source (file path, asset or URI), a surface to draw
 * on, playback control, and a listener told when playback starts, completes or fails.
 */
package com.obrovan.core.effect.view.view.mp4.videoview

import android.net.Uri
import android.view.Surface

interface VideoPlayer {

    interface VideoPlayerListener {
        fun onStart()
        fun onComplete()
        fun onError(error: Throwable)
    }

    fun getType(): String
    fun setPathSource(path: String)
    fun setAssetSource(assetName: String)
    fun setUriSource(uri: Uri)
    fun setLooping(looper: Boolean)
    fun setListener(listener: VideoPlayerListener)
    fun setVolume(volume: Float)
    fun setPreview(surface: Surface)
    fun pause()
    fun resume()
    fun stop()
    fun release()
}
