/*
 * Renders one moment as a detail card: bindData stores the moment, display type, page and video
 * key, then fills the header, images, video, topic tag, location, footer and badge from it. Every
 * private setter reads the shared moment, model, mFromPage and mBrand fields, so bindData must run
 * before any of them means anything. Video setup is posted to run after layout and picks one of
 * two sizing paths from the vest config. When the player is prepared, it requests song details
 * using the duration rounded to seconds. onPause and onResume post page events on the event bus,
 * and onResume posts only after the user has tapped play.
 */
package com.daltavia.business.moment.view

import router.Router
import eventbus.EventBus
import gifteffect.GiftSession
import moment.AppLogger
import momentconfig.MomentConfigHolder
import me.daltavia.R
import momentevent.MomentEventBean
import databinding.MomentDetailCardBinding
import app.moment.bean.UrlPageParams
import app.moment.api.MomentApi
import app.network3.NetworkManager
import storage.StorageManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.ui.activity.MomentTopicDetailActivity
import com.daltavia.business.moment.utils.MomentFromHelper
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.ui.me.bean.MemberBrand
import com.daltavia.feature.moment.common.bean.Song
import util.StringUtils
import theme.color.ThemeColors
import momentconfig.MomentConfigProvider
import density.DensityUtils
import screen.ScreenUtils
import util.checkNetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import image.ImageLoader

/**
 * A card view that inflates its own binding and is filled by bindData. It can be reused for
 * another moment, which is why most setters reset visibility before they show anything.
 */
class MomentDetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Serves as the log tag, the default videoManagerKey and the tag carried by the onResume
     * event.
     */
    private val TAG = MomentDetailCardView::class.java.name

    /**
     * 显示样式
     */
    private var model: MomentCardView.MomentCardType? = MomentCardView.MomentCardType.RECOMMEND_MOMENT

    private var moment: Moment? = null
    /**
     * Used as the video view tag, as the play position and in the resume event.
     */
    private var position = 0

    /**
     * Replaced on every bindData call and falls back to TAG until then.
     */
    private var videoManagerKey = TAG

    /**
     * Passed to setWreath. When the topic tag is tapped, it is converted and stored under
     * "moment_from_live".
     */
    private var mFromPage: String? = null

    /**
     * SVGA 徽章
     */
    private var mBrand: MemberBrand? = null

    /**
     * Set by init, so it is non-null for the whole life of the view.
     */
    private var _binding: MomentDetailCardBinding? = null

    /**
     * Throws if read while _binding is null. Because init assigns it, this only happens if
     * something clears _binding.
     */
    val binding: MomentDetailCardBinding
        get() = _binding!!

    /**
     * A null-safe alternative to binding for callers that only need the player.
     */
    val mVideoView: MomentVideoView?
        get() = _binding?.videoView

    private fun setImages() {
        // The || short-circuit means moment_images is already known to be non-null when size is
        // read, so the !! cannot throw here. Both image layouts are hidden in this branch.
        if (moment?.moment_images == null || moment?.moment_images?.size!! <= 0) {
            binding?.multiImageLayout?.visibility = View.GONE
            binding?.imageLayout?.visibility = View.GONE
        } else {
            // With the vest new-image UI, imageLayout gets only the URL strings. Otherwise
            // multiImageLayout gets the full image objects, and the other layout is hidden.
            if (MomentConfigHolder.config.momentConfig?.isVestNewImageUi() == true) {
                binding?.imageLayout?.visibility = View.VISIBLE
                binding?.imageLayout?.setImages(moment?.moment_images?.map { it.url })
                binding?.multiImageLayout?.visibility = View.GONE
            } else {
                binding?.imageLayout?.visibility = View.GONE
                binding?.multiImageLayout?.visibility = View.VISIBLE
                binding?.multiImageLayout?.setList(moment?.moment_images)
            }
        }
    }

    private fun setLocation() {
        if (StringUtils.isEmpty(moment?.new_location_label)) {
            // Clearing the text as well as hiding it means a reused card never keeps a stale
            // label.
            binding?.locationText?.text = ""
            binding?.locationLayout?.visibility = View.GONE
        } else {
            binding?.locationText?.text = moment?.new_location_label
            binding?.locationLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * Posted so that cvVideoRoot has a measured width. The player height becomes that width times
     * height/width, rounded and capped at 370dp. For example, a 1000px container with a 1280x720
     * video gives scale 0.5625 and height 563. A 720x1280 video gives 1778, which is capped to
     * dpToPx(370).
     */
    private fun setNewUiVideoSize() {
        val video = moment?.moment_video ?: return
        //容器总宽度
        binding?.cvVideoRoot?.post {
            binding?.cvVideoRoot?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The cast requires cvVideoRoot's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            binding?.cvVideoRoot?.layoutParams = (binding?.cvVideoRoot?.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = DensityUtils.dpToPx(20)
                marginEnd = DensityUtils.dpToPx(20)
                bottomMargin = DensityUtils.dpToPx(4)
            }
            val outWidth = binding?.cvVideoRoot?.width ?: return@post
            val maxHeight = DensityUtils.dpToPx(370)
            // If the video reports a zero or negative size, the player keeps this maximum height.
            var outHeight = maxHeight

            val inWidth = video.width
            val inHeight = video.height
            AppLogger.logger.v(TAG, "setVideo :: outSize($inWidth, $inHeight)")
            //计算视频尺寸等比例缩放
            if (inWidth > 0 && inHeight > 0) {
                val scale = (inHeight.toFloat()) / (inWidth.toFloat())
                AppLogger.logger.i(TAG, "setVideo :: scale = $scale")
                val calculatedHeight = Math.rint((outWidth * scale).toDouble()).toInt()
                outHeight = if (calculatedHeight > maxHeight) maxHeight else calculatedHeight
                AppLogger.logger.d(TAG, "setVideo final :: outWidth = $outWidth, outHeight = $outHeight")
            } else {
                AppLogger.logger.e(TAG, "setVideo :: exception, invalid video dimensions")
            }

            // 明确设置视频尺寸
            binding?.videoView?.videoWidth = video.width
            binding?.videoView?.videoHeight = video.height
            // 强制设置视频容器的宽度
            binding?.videoView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT


            // The computed height goes on the player's inner view, whose layout params must be
            // MarginLayoutParams or the cast throws.
            binding?.videoView?.getView()?.run {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = outHeight
                }
            }
            binding?.videoView?.videoWidth = video.width
            binding?.videoView?.videoHeight = video.height
        }
    }

    /**
     * Reads the topic name and the subject title. Only the topic tag can make anything visible
     * here; the subject title is only logged.
     */
    private fun setTags() {
        // init interaction tags
        val topicTag: String? = moment?.moment_tag?.getName()
        val themeTag: String? = moment?.subject?.title
        AppLogger.logger.i(TAG, "setTags :: topicTag = " + topicTag + ", themeTag = " + themeTag)
        // Everything is hidden first so that a reused card without a topic does not show the
        // previous one.
        binding?.topicLayout?.visibility =  View.GONE
        binding?.topicButton?.visibility =  View.GONE
        binding?.themeButton?.visibility =  View.GONE

        //话题标签处理
        if (!StringUtils.isEmpty(topicTag)) {
            binding?.topicButton?.setText("#$topicTag")
            binding?.topicButton?.visibility =  View.VISIBLE
            binding?.topicLayout?.visibility =  View.VISIBLE
            // Navigation is skipped when the card type is TAG_MOMENT, but the analytics event and
            // click tracking below still fire in every case.
            binding?.topicButton?.setOnClickListener { v ->
                if(model != MomentCardView.MomentCardType.TAG_MOMENT) {
                    StorageManager.getPrimaryStore().put("moment_from_live", MomentFromHelper.convert(mFromPage))

                    // When the config is enabled, the native topic screen opens with the tag id.
                    // Otherwise the tag's href opens in the webview route.
                    if (MomentConfigHolder.config.enableNativeMomentTopic) {
                        val intent = Intent(context, MomentTopicDetailActivity::class.java)
                        intent.putExtra("arg_tag_id", moment?.moment_tag?.getTopicId())
                        context.startActivity(intent)
                    } else {
                        // 跳转到话题对应的webview标签页
                        Router.build("/webview")
                            .withParam("page_url", moment?.moment_tag?.getHref().toString())
                            .withParam("webpage_title_type", 1)
                            .navigate()
                    }

                }

                val id: String? = moment?.member?.id
                val onlineState: String? = moment?.member?.onlineState
                AppLogger.trackEvent(MomentEventBean(id, onlineState, "点击", "moment", "点击话题链接"))

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Applies only when the theme type is positive. Color.parseColor throws
     * IllegalArgumentException if a theme colour string is malformed.
     */
    private fun setTheme() {
        AppLogger.logger.i(TAG, "setTheme :: theme_id = " + ThemeColors.themeType + ", textColor = " + ThemeColors.textColor+ ", moment_item_bg_color = " +  ThemeColors.overlayColor)
        if (ThemeColors.themeType > 0) {
            binding?.topicButton?.setTextColor(Color.parseColor(ThemeColors.textColor))
            binding?.topicButton?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            binding?.topicButton?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))

            binding?.themeButton?.setTextColor(Color.parseColor(ThemeColors.textColor))
            binding?.themeButton?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
            binding?.themeButton?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))

            // 用户信息主题色
            binding?.iconView?.setColorFilter(Color.parseColor(ThemeColors.textColor))
            binding?.locationText?.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }

    /**
     * A missing video or empty URL hides the container and returns before any player state,
     * listener or callback is set.
     */
    private fun setVideo(position: Int) {
        val video = moment?.moment_video
        if (video == null || video.getUrl().isNullOrEmpty()) {
            binding?.cvVideoRoot?.visibility = View.GONE
            return
        }
        // 设置视频尺寸
        if (MomentConfigHolder.config.momentConfig?.isVestNewImageUi() == true) {
            setNewUiVideoSize()
        } else {
            setVideoSize()
        }
        binding?.cvVideoRoot?.visibility = View.VISIBLE
        binding?.videoView?.tag = position
        binding?.videoView?.setVideoSource( moment?.moment_video?.getUrl() ?:"" )
        binding?.videoView?.setMute(false)
        binding?.videoView?.loadCoverImage(moment?.moment_video?.getImage_url() ?: "", 0)
        // The tap marks hasClickStart, which is what lets onResume post its resume event.
        binding?.videoView?.start?.setOnClickListener(OnClickListener { v ->
            hasClickStart = true
            binding?.videoView?.play(true, false, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        binding?.videoView?.setVideoAllCallBack(object : MomentVideoView.VideoAllCallBack {
            override fun onPrepared() {
                AppLogger.logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared ::")

                val musicId = moment?.moment_video?.song_original_id
                val duration: Long = binding?.videoView?.duration ?: 0L
                // 播放时长四舍五入转换为秒
                var playDuration: Long = duration
                AppLogger.logger.i(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared :: playDuration = $playDuration" + ", musicId = $musicId")
                if (playDuration > 0) {
                    val second = playDuration * 1.0f / 1000
                    playDuration = Math.rint(second.toDouble()).toLong()
                }

                // The song lookup, with scene type 2, runs only when the video has a
                // song_original_id.
                if (!StringUtils.isEmpty(musicId)) {
                    getSongDetail(musicId, playDuration, 2)
                }
            }

            override fun onFloatViewShow() {
                Router.open("/group/floatview", "is_show" to true)
            }
        })
    }

    /**
     * Writes the shared size fields on MomentCardView's companion, so the result affects every
     * card that reads them. For example, with MAX_WIDTH 1000 and dpToPx(2) = 6, (1000-12)/3 = 329
     * by integer division. That gives a vertical size of 757x425 and a horizontal size of 579x772.
     */
    private fun setVideoSize() {
        val video = moment?.moment_video ?: return

        // 设置尺寸
        MomentCardView.MAX_WIDTH = ScreenUtils.screenWidth - resources.getDimensionPixelSize(R.dimen.moment_card_padding_horizontal) * 2
        MomentCardView.VERTICAL_DEFAULT_HEIGHT = Math.rint(2.3 * ((MomentCardView.MAX_WIDTH - 2 * DensityUtils.dpToPx(2)) / 3)).toInt()
        MomentCardView.VERTICAL_DEFAULT_WIDTH = Math.rint(MomentCardView.VERTICAL_DEFAULT_HEIGHT / 1.78).toInt()
        AppLogger.logger.i(TAG, "setVideo :: VERTICAL_DEFAULT_HEIGHT = ${MomentCardView.VERTICAL_DEFAULT_HEIGHT}, VERTICAL_DEFAULT_WIDTH = ${MomentCardView.VERTICAL_DEFAULT_WIDTH}")
        MomentCardView.HORIZONTAL_DEFAULT_HEIGHT = Math.rint(1.76 * ((MomentCardView.MAX_WIDTH - 2 * DensityUtils.dpToPx(2)) / 3)).toInt()
        MomentCardView.HORIZONTAL_DEFAULT_WIDTH = Math.rint(MomentCardView.HORIZONTAL_DEFAULT_HEIGHT / 0.75).toInt()
        AppLogger.logger.i(TAG, "setVideo :: HORIZONTAL_DEFAULT_HEIGHT = ${MomentCardView.HORIZONTAL_DEFAULT_HEIGHT}, HORIZONTAL_DEFAULT_WIDTH = ${MomentCardView.HORIZONTAL_DEFAULT_WIDTH}")

        // 输入尺寸
        val inWidth = video.width
        val inHeight = video.height
        AppLogger.logger.i(TAG, "setVideo :: outWidth = $inWidth, outHeight = $inHeight")
        // 初始尺寸
        var outWidth = MomentCardView.VERTICAL_DEFAULT_WIDTH
        var outHeight = MomentCardView.VERTICAL_DEFAULT_HEIGHT

        // 计算尺寸
        if (inWidth > 0) {
            val scale = (inHeight.toFloat()) / (inWidth.toFloat())
            AppLogger.logger.i(TAG, "setVideo :: scale = $scale")
            // Taking the earlier numbers, 1280x720 has scale 0.5625, below 0.99, so the height is
            // 579. The width is then rint(579/0.5625) = 1029, which is clamped to 1000. A 720x1280
            // video gets height 757 and width 426.
            outHeight = if (scale >= DEFAULT_SCALE) MomentCardView.VERTICAL_DEFAULT_HEIGHT else MomentCardView.HORIZONTAL_DEFAULT_HEIGHT
            outWidth = Math.rint((outHeight / scale).toDouble()).toInt()
            // The clamp applies only when MAX_WIDTH is positive. A zero height gives scale 0, so
            // the width becomes Int.MAX_VALUE before this clamp.
            if (1 <= MomentCardView.MAX_WIDTH && MomentCardView.MAX_WIDTH < outWidth) outWidth = MomentCardView.MAX_WIDTH
            AppLogger.logger.i(TAG, "setVideo final :: outWidth = $outWidth, outHeight = $outHeight")
        }
        
        // 设置尺寸
        binding?.videoView?.layoutParams?.width = outWidth
        binding?.videoView?.layoutParams?.height = outHeight
    }
    /**
     * 设置角标
     *
     */
    private fun setWreath(comFromPage: String? = null) {
        // Both badge views are hidden first, and each is shown only when the brand data supports
        // it.
        AppLogger.logger.i(TAG, "setWreath :: comFromPage = " + comFromPage)
        binding?.headerView?.imgRole?.visibility = View.GONE
        binding?.headerView?.manageSvgIv?.visibility = View.GONE
        binding?.headerView?.imgMedalSuit?.visibility = View.GONE
        // The brand is taken from the moment on the first call for it; later bindData calls for
        // the same moment keep the cached value, and bindData forgets it for another moment.
        if (mBrand == null) {
            mBrand = moment?.member?.brand
        }
        mBrand?.let {
            if (!StringUtils.isEmpty(it.decorate)) {
                ImageLoader.load(binding?.headerView?.imgRole, it.decorate)
            }

            // When an SVGA name is present and the page is not cp_room, the animation is shown and
            // the decorate image stays hidden even though it was loaded. In cp_room, or when there
            // is no SVGA, the decorate image is shown if it exists.
            if (!StringUtils.isEmpty(it.svga_name)) {
                val svgaName: String? = GiftSession.LowPriceGiftChecker.resolveSvgaUrl(it.svga_name)
                if (comFromPage != "cp_room") {
                    binding?.headerView?.manageSvgIv?.visibility = View.VISIBLE
                    binding?.headerView?.manageSvgIv?.setSvg(svgaName, false)
                    binding?.headerView?.manageSvgIv?.play()
                } else {
                    if (!StringUtils.isEmpty(it.decorate)) {
                        binding?.headerView?.imgRole?.visibility = View.VISIBLE
                    }
                }
            } else {
                if (!StringUtils.isEmpty(it.decorate)) {
                    binding?.headerView?.imgRole?.visibility = View.VISIBLE
                }
            }

            // The medal suit is handled independently of the two views above.
            if (!StringUtils.isEmpty(it.medal_suit)) {
                binding?.headerView?.imgMedalSuit?.visibility = View.VISIBLE
                ImageLoader.load(binding?.headerView?.imgMedalSuit, it.medal_suit)
            } else {
                binding?.headerView?.imgMedalSuit?.visibility = View.GONE
            }
        }
    }

    fun bindData(
        moment: Moment?,
        position: Int,
        pageStat: String?,
        videoManagerKey: String,
        model: MomentCardView.MomentCardType?,
        fromPage: String? = null
    ) {
        // Fields are stored before any setter runs, because every setter reads them. Header and
        // footer receive the same moment, page and model.
        this.model = model
        if (moment?.moment_id != this.moment?.moment_id) mBrand = null
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        mFromPage = fromPage
        AppLogger.logger.d(TAG, "bindData:: moment=\n$moment")
        // bind header
        binding?.headerView?.bindData(moment, pageStat, model)
        setImages()
        // Posted so that the video sizing sees the view after layout, while the other setters run
        // synchronously.
        post {
            setVideo(position)
        }
        setTags()
        setLocation()
        // bind footer
        binding?.footerView?.bindData(moment, position, null, pageStat, model)
        setWreath(mFromPage)

        // 个人详情页时同步主题色
        if (pageStat == "page_member_detail") {
            binding?.headerView?.setTheme()
            binding?.footerView?.setTheme()
            setTheme()
        }
    }

    /**
     * 获取配乐详情
     *
     * @param id           配乐 id
     * @param playDuration 播放时长（秒）
     * @param sceneType    请求配乐详情的场景
     */
    fun getSongDetail(id: String?, playDuration: Long, sceneType: Int) {
        // An empty id is logged and returns without a request. The request truncates playDuration
        // to Int, and the result is only logged.
        AppLogger.logger.i(TAG, """getSongDetail :: context = ${context}, id = ${id}, sceneType = ${sceneType}, playDuration = ${playDuration}""".trimIndent())
        if (StringUtils.isEmpty(id)) {
            AppLogger.logger.e(TAG, "getSongDetail:: " + context.getString(R.string.moment_song_id_empty))
            return
        }
        NetworkManager.createService(MomentApi::class.java).getSongDetail(id, sceneType, playDuration.toInt()).enqueue(object : Callback<Song> {
            override fun onResponse(call: Call<Song>, response: Response<Song>) {
                AppLogger.logger.i(TAG, "getSongDetail :: onResponse ::")
                // Network state is checked when the callback arrives; without a connection, the
                // outcome is not logged.
                if (!context.checkNetwork()) return
                if (response.isSuccessful) {
                    val body: Song? = response.body()
                    AppLogger.logger.i(TAG, "getSongDetail :: onResponse ::\nbody = $body")
                } else {
                    AppLogger.logger.e(TAG, "getSongDetail:: " + response.message())
                }
            }

            override fun onFailure(call: Call<Song>, t: Throwable) {
                AppLogger.logger.i(TAG, "getSongDetail :: onFailure ::")
                if (!context.checkNetwork()) return
                val message = t.message
                AppLogger.logger.e(TAG, "getSongDetail:: $message")
            }
        })
    }

    /**
     * Set only by the video start button and not cleared by bindData.
     */
    private var hasClickStart = false
    fun onPause(){
        // Posted unconditionally, whether or not playback was started.
        EventBus.post(UrlPageParams("onPause"))
    }

    fun onResume(){
        // The resume event carries the card's position and TAG, and it is only sent after a start
        // tap.
        if (hasClickStart) {
            AppLogger.logger.d(TAG, "onResume :: position = $position")
            EventBus.post(UrlPageParams("onResume", position = position, key = TAG))
        }
    }

    /**
     * Does nothing before a moment is bound. The loop count comes from the config's play_count, or
     * 2 when that is null.
     */
    fun showLikeTipsSVGA() {
        if (moment != null) {
            binding?.footerView?.imgPraise?.svgaEffectButton?.showEffect("moment_praise.svga")
            binding?.footerView?.imgPraise?.svgaEffectButton?.customSVGAImageView?.setmLoops(MomentConfigProvider.getMomentConfig()?.play_count ?: 2)
        }
    }

    companion object {
        var MAX_WIDTH = 0
        var VERTICAL_DEFAULT_WIDTH = DensityUtils.dpToPx(100)
        var VERTICAL_DEFAULT_HEIGHT = DensityUtils.dpToPx(178)
        var HORIZONTAL_DEFAULT_WIDTH = DensityUtils.dpToPx(180)
        var HORIZONTAL_DEFAULT_HEIGHT = DensityUtils.dpToPx(135)
        /**
         * The height/width ratio at or above which setVideoSize uses the vertical default height.
         * 0.99 makes near-square videos count as vertical.
         */
        const val DEFAULT_SCALE = 0.99
    }

    init {

        // Inflates the layout and attaches it to this view. This must happen before anything reads
        // binding.
        _binding = MomentDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
