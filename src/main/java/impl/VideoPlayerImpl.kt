/*
 * The app's video player on Android's MediaPlayer: a source url played on a TextureView or
 * SurfaceView, muted or not, looped loopCount times (0 = endlessly), with listeners told of the
 * start, first frame, progress, end and errors. With the open timeout set, an open that is not
 * ready within OPEN_TIMEOUT_MS is given up and reported as an error.
 */
package impl

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import com.obrovan.base.player.common.VideoInfo
import effect.Effect
import player.VideoPlayer
import player.VideoPlayerListener

/**
 * Plays a url through a fresh MediaPlayer. setVideoSource stores the url and loop count, then
 * prepare releases any old player, binds the current surface and volume to a new one, and opens it
 * asynchronously. The prepared listener sets prepared and starts playback when playWhenReady.
 * Every listener call walks a copy of the list, so a callback may call addListener or destroy.
 * release cancels the pending open timeout and clears prepared, and prepare, stop and destroy all
 * go through it.
 */
class VideoPlayerImpl : VideoPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private val listeners = mutableListOf<VideoPlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var info = VideoInfo()
    private var surface: Surface? = null
    private var surfaceView: SurfaceView? = null
    private var loopsLeft = 1
    private var loopCount = 1
    private var playWhenReady = true
    private var prepared = false
    private var muted = false

    /** Whether the next open of the source is given up after OPEN_TIMEOUT_MS. */
    override var isOpenTimeout: Boolean = false

    /**
     * Runs on the main looper. It reports only an open that is still unprepared, then stops.
     * Because prepared is already false, stop sends no onPlayStop.
     */
    private val openTimeout = Runnable {
        if (!prepared) {
            listeners.toList().forEach { it.onError(info, "open timeout") }
            stop()
        }
    }

    /**
     * This is 0 until the player is prepared, since MediaPlayer gives no duration before then.
     */
    override val duration: Long
        get() = if (prepared) mediaPlayer?.duration?.toLong() ?: 0L else 0L

    override val isPlaying: Boolean
        get() = prepared && mediaPlayer?.isPlaying == true

    override fun setOpenTimeout() {
        isOpenTimeout = true
    }

    override fun setVideoSource(url: String, loopCount: Int, playWhenReady: Boolean, effects: List<Effect>) {
        info = VideoInfo(url)
        this.loopCount = loopCount
        // loopsLeft counts down the plays that remain and is reset to loopCount after each full
        // run.
        loopsLeft = loopCount
        this.playWhenReady = playWhenReady
        prepare()
    }

    override fun prepare() {
        release()
        if (info.url.isEmpty()) return
        val mp = MediaPlayer()
        mediaPlayer = mp
        // A TextureView surface wins over a SurfaceView. With neither set, the player gets no
        // video output.
        surface?.let { mp.setSurface(it) } ?: surfaceView?.let { mp.setDisplay(it.holder) }
        mp.setVolume(if (muted) 0f else 1f, if (muted) 0f else 1f)
        mp.setOnPreparedListener {
            prepared = true
            handler.removeCallbacks(openTimeout)
            if (playWhenReady) start()
        }
        mp.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) listeners.toList().forEach { it.onFirstFrameLoaded(info) }
            false
        }
        mp.setOnCompletionListener {
            // loopsLeft 0 loops endlessly. With loopCount 2: the first end gives --loopsLeft = 1,
            // so it restarts. The second end gives 0, so loopsLeft is reset to 2 and
            // onPlayStop(info, true) is sent.
            if (loopsLeft == 0 || --loopsLeft > 0) {
                it.seekTo(0)
                it.start()
            } else {
                loopsLeft = loopCount
                listeners.toList().forEach { l -> l.onPlayStop(info, true) }
            }
        }
        mp.setOnErrorListener { _, what, extra ->
            listeners.toList().forEach { it.onError(info, "error $what/$extra") }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            mp.setDataSource(info.url)
            mp.prepareAsync()
            // The timeout is armed only after prepareAsync has accepted the source.
            if (isOpenTimeout) handler.postDelayed(openTimeout, OPEN_TIMEOUT_MS)
        } catch (e: Exception) {
            // A setDataSource failure leaves mediaPlayer set but unprepared, so start does
            // nothing.
            listeners.toList().forEach { it.onError(info, e.message ?: "open failed") }
        }
    }

    override fun play(openTimeOut: Boolean) {
        isOpenTimeout = openTimeOut
        playWhenReady = true
        // An unprepared player is rebuilt by prepare, which may restart the open timeout.
        if (prepared) start() else prepare()
    }

    override fun start() {
        val mp = mediaPlayer ?: return
        // A call before preparation is remembered so the prepared listener starts playback.
        if (!prepared) {
            playWhenReady = true
            return
        }
        mp.start()
        listeners.toList().forEach { it.onPlayStart(info) }
    }

    override fun pause() {
        if (isPlaying) mediaPlayer?.pause()
    }

    override fun resume() {
        start()
    }

    override fun stop() {
        // Read before release clears it, so onPlayStop(false) is sent only for a player that had
        // been ready.
        val wasPrepared = prepared
        release()
        if (wasPrepared) listeners.toList().forEach { it.onPlayStop(info, false) }
    }

    override fun destroy() {
        release()
        listeners.clear()
        surface?.release()
        surface = null
    }

    override fun setMute(mute: Boolean) {
        muted = mute
        mediaPlayer?.setVolume(if (mute) 0f else 1f, if (mute) 0f else 1f)
    }

    override fun seekTo(position: Long) {
        if (prepared) mediaPlayer?.seekTo(position.toInt())
    }

    override fun addListener(listener: VideoPlayerListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    override fun setSurfaceView(surfaceView: SurfaceView) {
        this.surfaceView = surfaceView
        // This applies to the live player too. A later prepare uses it only while no texture
        // surface is held.
        mediaPlayer?.setDisplay(surfaceView.holder)
    }

    override fun setTextureView(textureView: TextureView) {
        // An existing texture is used at once, otherwise the listener waits for it to become
        // available.
        textureView.surfaceTexture?.let { useTexture(it) }
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) = useTexture(st)
            override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release its SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
        }
    }

    /** MediaPlayer streams without a local cache; the flag is accepted and has no effect. */
    override fun setCacheEnabled(cache: Boolean) {}

    private fun useTexture(texture: SurfaceTexture) {
        // The previous Surface is released before the new texture replaces it, and the live player
        // is switched over.
        surface?.release()
        surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
    }

    private fun release() {
        handler.removeCallbacks(openTimeout)
        prepared = false
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        const val OPEN_TIMEOUT_MS = 10_000L
    }
}
