/*
 * Plays video through Android's MediaPlayer behind the VideoPlayer interface, drawing onto a
 * Surface passed in through setPreview. Each set*Source call builds a fresh player on the calling
 * thread. A background coroutine then sets the data source and starts asynchronous preparation.
 * When MediaPlayer reports it is ready, onPrepared applies the looping flag, starts playback and
 * notifies the listener. The state field gates pause, resume and stop, and the completed flag
 * limits onComplete to one delivery per instance, whether playback ends on its own or stop is
 * called.
 */
package com.obrovan.core.effect.view.view.mp4.videoview

import common.AliPayRepo
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaPlayerVideoPlayer(val context: Context) : VideoPlayer {
    override fun getType(): String {
        return "media_player"
    }

    private val tag = MediaPlayerVideoPlayer::class.java.simpleName
    private var mediaPlayer: MediaPlayer? = null
    private var listener: VideoPlayer.VideoPlayerListener? = null
    private var job: Job? = null
    /**
     * Read by pause, resume and stop, and written from the source coroutines, the MediaPlayer
     * callbacks and the release coroutine.
     */
    private var state: PlayerState = PlayerState.NOT_PREPARED
    private var debugEnabled = AliPayRepo.getInstance().isDebug
    private var source: String? = null
    /**
     * Copied onto the player only in onPrepared, so a change made after preparation first applies
     * to the next source.
     */
    private var looping = false

    /**
     * Set by the first onCompletion or stop; nothing in this class clears it.
     */
    private val completed = AtomicBoolean(false)

    override fun setPathSource(path: String) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "setPathSource:: $path")
        }
        source = path
        // Runs before the coroutine starts, so mediaPlayer already refers to the new instance when
        // setDataSource runs.
        resetPlayer()
        // A missing file is reported to the listener as an error instead of being thrown to the
        // caller.
        job = GlobalScope.launch(Dispatchers.Default) {
            if (File(path).exists()) {
                try {
                    mediaPlayer?.setDataSource(path)
                    // PREPARED is set before prepareAsync, so onPrepared's later move of the state
                    // to STARTED is not overwritten.
                    state = PlayerState.PREPARED
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    AliPayRepo.logger.e(tag, "setPathSource:: exception $source, ${e.message}")
                    listener?.onError(Throwable("path is not exist"))
                }
            } else {
                AliPayRepo.logger.e(tag, "setPathSource:: file is not exist $source")
                listener?.onError(Throwable("file is not exist"))
            }
        }
    }

    override fun setAssetSource(assetName: String) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "setAssetSource:: $assetName")
        }
        source = assetName
        resetPlayer()
        job = GlobalScope.launch(Dispatchers.Default) {
            try {
                // The descriptor points into the packaged application file, so the offset and
                // length limit reading to this asset's bytes.
                context.assets.openFd(assetName).use { assetFileDescriptor ->
                    mediaPlayer?.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    val metadataRetriever = MediaMetadataRetriever()
                    metadataRetriever.setDataSource(
                        assetFileDescriptor.fileDescriptor,
                        assetFileDescriptor.startOffset,
                        assetFileDescriptor.length
                    )
                    state = PlayerState.PREPARED
                    mediaPlayer?.prepareAsync()
                }
            } catch (e: Exception) {
                AliPayRepo.logger.e(tag, "setAssetSource:: $assetName")
                listener?.onError(Throwable(e))
            }
        }
    }

    override fun setLooping(looper: Boolean) {
        looping = looper
    }

    override fun setListener(listener: VideoPlayer.VideoPlayerListener) {
        this.listener = listener
    }

    override fun setUriSource(uri: Uri) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "setUriSource:: $uri")
        }
        source = uri.toString()
        resetPlayer()
        job = GlobalScope.launch(Dispatchers.Default) {
            try {
                // The Uri goes in as a string, so the string overload of setDataSource handles it.
                mediaPlayer?.setDataSource(uri.toString())
                state = PlayerState.PREPARED
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                AliPayRepo.logger.e(tag, "setUriSource:: $uri, ${e.message}")
                listener?.onError(Throwable(e))
            }
        }
    }

    override fun setVolume(volume: Float) {
        AliPayRepo.logger.i(tag, "setVolume:: $volume")
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * These callbacks drive playback: finishing preparation calls onPrepared, and reaching the end
     * calls onCompletion.
     */
    private fun initPlayer() {
        releaseMediaPlayer()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            setOnCompletionListener {
                onCompletion(it)
            }
            setOnPreparedListener {
                onPrepared(it)
            }
        }
    }

    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            state = PlayerState.RELEASE
        } catch (e: Exception) {
            AliPayRepo.logger.e(tag, "release error: ${e.message}")
        }
    }

    private fun onCompletion(mp: MediaPlayer) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "onCompletion:: $source")
        }
        state = PlayerState.STOPPED
        // MediaPlayer does not report completion while looping, so with looping on this runs only
        // if stop is never called.
        if (!completed.get()) {
            listener?.onComplete()
            completed.set(true)
        }
    }

    private fun onPrepared(mp: MediaPlayer) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "onPrepared:: $source")
        }
        // Playback starts by itself once preparation finishes; no separate start call exists.
        state = PlayerState.STARTED
        mediaPlayer?.isLooping = looping
        mediaPlayer?.start()
        listener?.onStart()
    }

    override fun pause() {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "pause:: $source")
        }
        // Ignored outside STARTED; for example, pause during preparation does nothing.
        if (state == PlayerState.STARTED) {
            mediaPlayer?.let {
                it.pause()
                state = PlayerState.PAUSED
            }
        }
    }

    override fun release() {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "release:: $source")
        }
        // Drops pending source setup, then releases the player on the IO dispatcher, after any
        // setup still running, so the caller does not wait on MediaPlayer.release.
        val pendingJob = job
        job?.cancel()
        job = null
        val player = mediaPlayer
        mediaPlayer = null
        state = PlayerState.RELEASE
        GlobalScope.launch(Dispatchers.IO) {
            pendingJob?.join()
            try {
                player?.release()
            } catch (e: Exception) {
                AliPayRepo.logger.e(tag, "release error: ${e.message}")
            }
        }
    }

    override fun resume() {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "resume:: $source")
        }
        // Acts only from PAUSED, the state that pause sets.
        if (state == PlayerState.PAUSED) {
            mediaPlayer?.let {
                it.start()
                state = PlayerState.STARTED
            }
        }
    }

    override fun setPreview(surface: Surface) {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "setPreview:: $source, state=$state, mPlayer=$mediaPlayer")
        }
        try {
            // If no player exists yet, the surface is not applied.
            mediaPlayer?.setSurface(surface)
        } catch (e: Exception) {
            AliPayRepo.logger.e(tag, "setPreview:: Failed to set surface: ${e.message}")
            listener?.onError(e)
        }
    }

    /**
     * 重置播放器
     */
    private fun resetPlayer() {
        // Creates a new player with its callbacks, and reset leaves it idle and ready for
        // setDataSource.
        initPlayer()
        mediaPlayer?.reset()
        state = PlayerState.NOT_PREPARED
    }

    override fun stop() {
        if (debugEnabled) {
            AliPayRepo.logger.i(tag, "stop:: $source")
        }
        // The player is touched only in STARTED, but onComplete below fires in any state, so a
        // stop before playback begins still reports completion.
        if (state == PlayerState.STARTED) {
            mediaPlayer?.let {
                it.stop()
                state = PlayerState.STOPPED
            }
        }
        if (!completed.get()) {
            listener?.onComplete()
            completed.set(true)
        }
    }

    /**
     * RELEASE is set once mediaPlayer has been cleared to null for release.
     */
    enum class PlayerState {
        NOT_PREPARED, PREPARED, STARTED, PAUSED, STOPPED, RELEASE
    }
}
