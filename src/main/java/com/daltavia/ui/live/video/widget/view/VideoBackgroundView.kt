/*
 * Picks and draws the image shown behind a live video room into the inflated `backgroundImage`
 * view. `setBackground` first turns a DEFAULT mode into a concrete mode from the room's flags.
 * When callers have set `mIsPrivateVideoBgEffectTiming`, it then tries a configured
 * whole-background image. If that does not apply, it uses a bundled drawable for the mode.
 * `setBackgroundMode` handles the separate love-room codes directly. The configuration is read
 * from preferences once, when the view is built, and these methods do not read it again.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.hasAudienceAudioMicPermission
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.PreferenceUtils
import databinding.VideoBackgroundBinding
import image.ImageLoader
import logger.Logger2
import me.daltavia.R
import util.StringUtils

class VideoBackgroundView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val TAG = VideoBackgroundView::class.java.simpleName

    /**
     * Set by callers before `setBackground`; while false, the configured effect background is
     * never tried and a bundled drawable is always used.
     */
    var mIsPrivateVideoBgEffectTiming = false
    private var mV3Configuration: V3Configuration? = PreferenceUtils.getV3Configuration(AppContextHolder.get())

    private var binding: VideoBackgroundBinding? = null

    init {
        // Passing `this` with attach set to true adds the inflated layout as this view's child, so
        // `binding` is non-null from construction onward.
        binding = VideoBackgroundBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    }

    companion object {
        /**
         * Mode codes for `setBackground`; DEFAULT (-1) means "derive the mode from the room".
         */
        private val PUBLIC_VIDEO = 0
        private val DEFAULT = -1
        private val PRIVATE_VIDEO = 1
        private val PRIVATE_AUDIO = 2
        private val PUBLIC_MIC_VIDEO = 3
        private val SEVEN_ANGEL_VIDEO = 4
        private val LOVE_AUDIO = 5
        private val LOVE_VIDEO = 6
        private val LOVE_VIDEO_BRARINEX = 7

        /**
         * Public getters expose the same values as LOVE_AUDIO and LOVE_VIDEO, so callers can pass
         * them to `setBackgroundMode`.
         */
        val loveAudio: Int
        get() = 5

        val melveRen: Int
        get() = 6
    }

    fun setBackground(mode: Int, videoRoom: VideoRoom? = null) {
        var mode = mode
        if (DEFAULT == mode) {
            // The order sets priority: a room that is both an audio blind date and unvisible
            // resolves to PRIVATE_AUDIO. A null room fails every check and resolves to
            // PUBLIC_VIDEO.
            mode = if (videoRoom?.isAudioBlindDate() == true) {
                PRIVATE_AUDIO
            } else if (videoRoom?.unvisible == true) {
                PRIVATE_VIDEO
            } else if (videoRoom?.hasAudienceAudioMicPermission() == true) {
                PUBLIC_MIC_VIDEO
            } else {
                PUBLIC_VIDEO
            }
        }

        Logger2.i(TAG, "setBackground :: mMode=$mode")

        val bgGiftResourceSettings = mV3Configuration?.bg_gift_resource_settings
        // `liveMode` is null when the configuration or its `bg_gift_resource_settings` is missing.
        // A null room or room mode is looked up as button mode 0.
        val liveMode = mV3Configuration?.let {
            bgGiftResourceSettings?.getButtonMode(videoRoom?.mode ?: 0)
        }
        // The effect background is skipped only when the configured button mode is 0
        val isEffectBg = mIsPrivateVideoBgEffectTiming && (liveMode ?: 1) != 0
        var setEffectBackground = false
        if (isEffectBg) {
            val bgGifts = mV3Configuration?.bg_gift_resource_settings?.bg_gifts
            // Only the first entry's `whole_background` is used. An empty list or a blank URL
            // yields null, which leaves `setEffectBackground` false.
            val wholeBgUrl = if (bgGifts?.isNotEmpty() == true && !StringUtils.isEmpty(bgGifts[0].whole_background)) {
                bgGifts[0].whole_background
            } else {
                null
            }
            Logger2.d(TAG, "BackgroundEffect -> setBackground :: wholeBgUrl = $wholeBgUrl")
            wholeBgUrl?.let { url ->
                ImageLoader.loadImage(binding?.backgroundImage, url)
                setEffectBackground = true
            }
        }
        Logger2.d(TAG, "BackgroundEffect -> setBackground :: setEffectBackground = $setEffectBackground")

        // Fallback path: PRIVATE_VIDEO and every other unmatched code share the default drawable.
        if (!setEffectBackground) {
            if (mode == PRIVATE_AUDIO) {
                binding?.backgroundImage?.setImageResource(R.drawable.bg_video_private_audio)
            } else if (mode == PUBLIC_MIC_VIDEO) {
                binding?.backgroundImage?.setImageResource(R.drawable.bg_video_public_mic)
            } else if (mode == PRIVATE_VIDEO) {
                binding?.backgroundImage?.setImageResource(R.drawable.bg_video_default)
            } else {
                binding?.backgroundImage?.setImageResource(R.drawable.bg_video_default)
            }
        }
    }

    /**
     * Only codes 5, 6 and 7 change the image; any other code leaves the current background
     * unchanged.
     */
    fun setBackgroundMode(mode: Int) {
        if (mode == LOVE_AUDIO) {
            binding?.backgroundImage?.setImageResource(R.drawable.bg_video_love_audio)
        } else if (mode == LOVE_VIDEO) {
            binding?.backgroundImage?.setImageResource(R.drawable.bg_video_love_video)
        } else if (mode == LOVE_VIDEO_BRARINEX) {
            binding?.backgroundImage?.setImageResource(R.drawable.bg_video_love_video_brarinex)
        }
    }
}
