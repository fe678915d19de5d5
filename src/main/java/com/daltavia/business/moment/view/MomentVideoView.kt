/*
 * Shows one video in a relative layout made of a texture view the player renders into, a cover
 * image, a start button, an overlay, a loading indicator and a progress bar. Attaching to the
 * window registers for bus events and creates a fresh player, and detaching unregisters, resets
 * the controls and destroys it, so a player exists only while the view is attached. play() hands
 * the URL and the texture to that player, and playerStateListener routes the player's callbacks
 * back into the loading, progress and first-frame handlers. Pause, resume and destroy events from
 * the bus, matched against the view's tag, update currentState, which onAttachedToWindow reads to
 * restart playback after a reattach.
 */
package com.daltavia.business.moment.view

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import app.moment.bean.UrlPageParams
import com.obrovan.base.player.common.VideoInfo
import moment.AppLogger
import momentconfig.MomentConfigHolder
import databinding.MomentVideoViewBinding
import com.daltavia.event.EventBusManager
import factory.createPlayer
import image.ImageLoader
import impl.VideoPlayerImpl
import org.greenrobot.eventbus.ThreadMode
import player.VideoPlayer
import player.VideoPlayerListener

class MomentVideoView : RelativeLayout, DefaultLifecycleObserver {

    private val binding = MomentVideoViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val start get() = binding.start

    val texture get() = binding.texture

    val thumbImage get() = binding.thumbImage

    /**
     * Last position reported by progressChanged while the player was playing; null until the first
     * such report.
     */
    var mCurrentPosition: Long? = null

    var isPlaying = false

    private var player: VideoPlayer? = null

    var videoUrl = ""

    /**
     * Position last passed to play(); reused when the view reattaches in the "onResume" state.
     */
    private var position: Int = 0

    /**
     * Last state applied by receivePlayEvent: empty, "onPause", "onResume" or "onDestroy".
     */
    private var currentState = ""

    private var listener: VideoAllCallBack? = null

    /**
     * Read by applyCenterCrop; while this or videoHeight stays 0, no crop is applied.
     */
    var videoWidth: Int = 0

    var videoHeight: Int = 0

    var duration: Long = 0L

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun getView(): View = texture

    /**
     * 在onAttach中会检查当前状态，如果是onResume状态，就会播放
     * */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.logger.d(TAG, "onAttachedToWindow ::")
        EventBusManager.register(this)

        // A new player is needed on every attach because onDetachedFromWindow destroys and nulls
        // the previous one.
        player = createPlayer(VideoPlayerImpl::class.java)

        if (currentState == "onResume") {
            // Forced, so the tag check in play() cannot skip this restart.
            play(isForce = true, isMute = true, position = position)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.logger.d(TAG, "onDetachedFromWindow ::")
        EventBusManager.unregister(this)

        // Puts the controls back to the idle look before the player is released.
        setVideoPlayerState(isPlaying = false)

        destroyPlayer()
    }

    private fun destroyPlayer() {
        binding.progressBar.progress = 0
        binding.progressBar.secondaryProgress = 0
        player?.destroy()
        // After this, every player?. call is a no-op until the next attach creates a player.
        player = null
    }

    fun setMute(isMute: Boolean) {
        player?.setMute(isMute)
    }

    /**
     * @param isForce 是否强制播放
     * */
    fun play(isForce: Boolean, isMute: Boolean, position: Int) {
        if (videoUrl.isEmpty()) {
            AppLogger.logger.e(TAG, "play  error: url is empty")
            return
        }
        // Without force, a call whose position equals this view's Int tag returns early while the
        // player is already playing, so a repeated call does not reload the source; any other tag
        // or position falls through.
        if (!isForce) {
            if (tag is Int && position == this.tag) {
                if (player?.isPlaying == true) {
                    return
                }
            }
        }

        AppLogger.logger.d(TAG, "play  success: url is $videoUrl")
        player?.setMute(isMute)
        player?.setTextureView(binding.texture)
        player?.addListener(playerStateListener)
        player?.setVideoSource(videoUrl, 0)
        player?.isOpenTimeout = true

        // Only the start button is hidden here; the overlay and progress bar switch once
        // firstFrameLoaded runs.
        binding.start.visibility = View.GONE

        // Kept so a later reattach in the "onResume" state replays with the same position.
        this.position = position
    }

    fun loadCoverImage(url: String, res: Int) {
        ImageLoader.loadImage(binding.thumbImage, url)
        AppLogger.logger.d(TAG, "loadCoverImage :: url = $url")
    }

    /**
     * Bridges player callbacks to this view's handlers; an error only shows the loading indicator.
     */
    private val playerStateListener = object : VideoPlayerListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            playerStateChanged(playWhenReady, playbackState)
        }

        override fun onProgressChanged(currentPosition: Long, bufferedPosition: Long, totalDuration: Long) {
            progressChanged(currentPosition, bufferedPosition, totalDuration)
        }

        override fun onError(videoInfo: VideoInfo, error: String) {
            showLoading()
        }

        override fun onPlayStart(videoInfo: VideoInfo) {
            startPlay()
        }

        override fun onFirstFrameLoaded(videoInfo: VideoInfo) {
            firstFrameLoaded()

            // Same crop as in onSurfaceTextureAvailable, using whatever videoWidth and videoHeight
            // were set on the view.
            if (MomentConfigHolder.config.momentConfig?.isVestNewImageUi() == true) {
                applyCenterCrop(videoWidth, videoHeight)
            }
        }
    }

    fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Any other playback state leaves the loading indicator unchanged.
        when (playbackState) {
            // buffering
            2 -> {
                showLoading()
            }
            // ready
            3 -> {
                hideLoading()
            }
        }
    }

    fun startPlay() {
        AppLogger.logger.d(TAG, "onStartPlay")
        listener?.onStartPlay()
    }

    fun progressChanged(currentPosition: Long, bufferedPosition: Long, totalDuration: Long) {
        // While not playing, the bar is hidden and mCurrentPosition keeps its last value.
        if (player?.isPlaying == true) {
            binding.progressBar.visibility = View.VISIBLE
            mCurrentPosition = currentPosition
            // Percent of the total, multiplied before dividing so Long math keeps precision: 30000
            // buffered of 60000 gives 50. A total of zero or less gives 0 instead of dividing by
            // zero.
            binding.progressBar.secondaryProgress =
                if (totalDuration <= 0) 0 else (bufferedPosition * 100 / totalDuration).toInt()
            binding.progressBar.progress =
                if (totalDuration > 0) (currentPosition * 100 / totalDuration).toInt() else 0
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    fun hideLoading() {
        binding.loading?.visibility = View.GONE
    }

    fun showLoading() {
        binding.loading?.visibility = View.VISIBLE
    }

    fun firstFrameLoaded() {
        AppLogger.logger.d(TAG, "onFirstFrameLoaded")
        hideLoading()
        // Only the first frame switches the controls to the playing look and notifies onPrepared.
        setVideoPlayerState(isPlaying = true)

        listener?.onPrepared()
    }

    fun setVideoSource(url: String) {
        AppLogger.logger.d(TAG, "setVideoSource :: url = $url")
        videoUrl = url
    }

    /**
     * ThreadMode.MAIN asks for delivery on the main thread, which the view changes below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePlayEvent(urlPageParams: UrlPageParams) {
        when (urlPageParams.state) {
            "onPause" -> {
                AppLogger.logger.d(TAG, "receivePlayEvent onPause ::")
                setVideoPlayerState(isPlaying = false)
                player?.pause()
                currentState = "onPause"
            }
            "onResume" -> {
                AppLogger.logger.d(
                    TAG,
                    "receivePlayEvent onResume :: event.position = ${urlPageParams.position}" +
                            "      ,tag = $tag"
                )
                // Only the view whose tag equals the event's position reacts to a resume; the
                // others keep their state.
                if (tag != urlPageParams.position) {
                    return
                }
                setVideoPlayerState(isPlaying = true)
                if (urlPageParams.key == MomentDetailCardView::class.java.name) { // 详情页中的小窗口
                    // For the detail-card key the source is set again from 0.
                    player?.setVideoSource(videoUrl, 0)
                } else {
                    player?.resume()
                }

                // The opposite of the value play() sets.
                player?.isOpenTimeout = false

                currentState = "onResume"
            }
            "onDestroy" -> {
                AppLogger.logger.d(TAG, "receivePlayEvent onDestroy :: videoUrl = $videoUrl")
                // A destroy event carrying this view's own URL is ignored; any other URL applies
                // the branch below.
                if (videoUrl == urlPageParams.url) {
                    return
                }
                setVideoPlayerState(isPlaying = false)
                player?.stop()
                currentState = "onDestroy"
            }
        }
    }

    /**
     * Only sets the flag and toggles visibility; it never starts or stops the player.
     */
    fun setVideoPlayerState(isPlaying: Boolean) {
        AppLogger.logger.d(TAG, "setVideoPlayerState :: isPlaying = $isPlaying")
        this.isPlaying = isPlaying
        if (isPlaying) {
            binding.start.visibility = View.GONE
            binding.overlay.visibility = View.GONE
            binding.progressBar?.visibility = View.VISIBLE
        } else {
            binding.start.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            // The idle look also hides the loading indicator, which the playing look leaves to
            // playerStateChanged.
            binding.loading.visibility = View.GONE
        }
    }

    init {
        // Crops once the surface exists, since applyCenterCrop needs the texture's laid-out width
        // and height.
        texture?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                if (MomentConfigHolder.config.momentConfig?.isVestNewImageUi() == true) {
                    applyCenterCrop(
                        videoWidth,
                        videoHeight
                    )
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false tells TextureView not to release the SurfaceTexture itself after
                // this call.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * Includes the tag so log lines from several instances can be told apart.
     */
    private val TAG: String
        get() {
            return "MomentVideoView($tag)"
        }

    /**
     * onPrepared fires from firstFrameLoaded, and onStartPlay fires when the player reports
     * playback start.
     */
    interface VideoAllCallBack {
        fun onPrepared()
        fun onStartPlay() {}

        /** The player went to its floating window (the detail card opens the float view then). */
        fun onFloatViewShow() {}
    }

    fun setVideoAllCallBack(listener: VideoAllCallBack?) {
        this.listener = listener
    }

    /**
     * TextureView stretches the frame to the view, so this scales one axis back up to restore the
     * video's aspect ratio and crops the overflow; with any size zero it leaves the transform
     * untouched.
     */
    fun applyCenterCrop(videoWidth: Int, videoHeight: Int) {
        val viewWidth = texture?.width ?: 0
        val viewHeight = texture?.height ?: 0

        AppLogger.logger.d(
            TAG,
            "applyCenterCrop :: viewWidth = $viewWidth, " +
                    "viewHeight = $viewHeight" +
                    "  videoWidth = $videoWidth  videoHeight = $videoHeight"
        )

        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            val videoAspectRatio = videoWidth.toFloat() / videoHeight
            val viewAspectRatio = viewWidth.toFloat() / viewHeight

            AppLogger.logger.d(
                TAG,
                "applyCenterCrop :: videoAspectRatio = $videoAspectRatio, " +
                        "viewAspectRatio = $viewAspectRatio"
            )
            val scaleX: Float
            val scaleY: Float

            // Wider video: the height fits and the width overflows. Video 1920x1080 (1.778) in a
            // 1080x1080 view gives scaleX = 1.778*1080/1080 = 1.778. Taller video 720x1280
            // (0.5625) in the same view takes the else branch: scaleY = 1080/(0.5625*1080) =
            // 1.778.
            if (videoAspectRatio > viewAspectRatio) {
                scaleY = 1f
                scaleX = (videoAspectRatio * viewHeight) / viewWidth
            } else {
                scaleX = 1f
                scaleY = viewWidth / (videoAspectRatio * viewHeight)
            }

            val matrix = android.graphics.Matrix()
            // The pivot at the view's centre crops the overflow equally on both sides.
            matrix.setScale(
                scaleX,
                scaleY,
                viewWidth.toFloat() / 2,
                viewHeight.toFloat() / 2
            )
            texture?.setTransform(matrix)
        }
    }
}
