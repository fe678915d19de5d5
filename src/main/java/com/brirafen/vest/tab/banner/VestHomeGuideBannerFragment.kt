/*
 * Shows a home-banner top guide: a row of entry icons and a three-slot avatar strip that slides to
 * the next avatar on a timer. onCreateView inflates a layout chosen by package name, then
 * addTopGuideLayout wires the entry clicks to TopGuideListener. The host calls setTopAvatarList,
 * which resets the window, binds the avatars and starts the timer. Rotation runs on one
 * main-thread Handler with one shared Runnable, so every start or stop path can cancel it.
 * onResume, onPause, onHiddenChanged and onDestroyView switch the timer on or off.
 */
package com.brirafen.vest.tab.banner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import guide.AvatarClickListener
import guide.TopGuideListener
import guide.VestTabHomeGuideBannerFragment
import guide.VestTopAvatarItem
import image.ImageLoader
import me.daltavia.R
import router.Router
import common.DensityUtils

/**
 * 首页 Banner 顶部引导层：承载入口图标与头像轮播。
 */
class VestHomeGuideBannerFragment : Fragment(), VestTabHomeGuideBannerFragment {
    /**
     * Bound to the main looper so the rotation Runnable and its view animations run on the UI
     * thread.
     */
    private val avatarHandler = Handler(Looper.getMainLooper())
    /**
     * Root view kept between onCreateView calls and cleared in onDestroyView; every helper returns
     * early while it is null.
     */
    private var mView: View? = null
    private var listener: TopGuideListener? = null
    /**
     * Avatars to show; with more than three the strip rotates, with three or fewer it stays fixed.
     */
    private var avatarList: List<VestTopAvatarItem> = emptyList()
    /**
     * Index into avatarList of the avatar in the first slot; the next two slots follow it,
     * wrapping at the end of the list.
     */
    private var avatarStartIndex = 0
    private var avatarClickListener: AvatarClickListener? = null
    /**
     * One Runnable instance, so removeCallbacks in stopAvatarAutoRotate removes exactly what
     * postDelayed queued.
     */
    private val avatarRotateRunnable = Runnable { this.rotateAvatarsIfNeeded() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once while mView is held; a later onCreateView reuses it and
        // just rewires it.
        if (null == mView) {
            mView = inflater.inflate(resolveLayoutId(), container, false)
        }
        // Runs on every onCreateView, so click handlers and icons are rebuilt even for a reused
        // view.
        addTopGuideLayout()
        return mView
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Restarts the rotation only if the avatar container is visible; see
        // updateAvatarAutoRotate.
        updateAvatarAutoRotate(true)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        updateAvatarAutoRotate(false)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer before the view is dropped; clearing mView makes the next onCreateView
        // inflate a fresh layout.
        updateAvatarAutoRotate(false)
        this.mView = null
    }

    override fun setListener(l: TopGuideListener) {
        this.listener = l
    }

    /**
     * A new list always restarts from the first avatar and restarts the timer, which stays off if
     * the list has three or fewer items.
     */
    override fun setTopAvatarList(list: List<VestTopAvatarItem>) {
        this.avatarList = list
        this.avatarStartIndex = 0
        bindTopAvatars()
        startAvatarAutoRotate()
    }

    override fun setAvatarClickListener(l: AvatarClickListener?) {
        this.avatarClickListener = l
    }

    /**
     * Each lookup returns null when the chosen layout has no view with that id, and callers skip
     * that feature.
     */
    private fun getLayout_top_icon(view: View): LinearLayout? {
        return view.findViewById(R.id.layout_top_icon)
    }

    private fun getLayout_top_avatar_container(view: View): View? {
        return view.findViewById(R.id.layout_top_avatar_container)
    }

    private fun getLayout_top_avatar_container_next(view: View): View? {
        return view.findViewById(R.id.layout_top_avatar_container_next)
    }

    private fun getImage_top_avatar_1(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_1)
    }

    private fun getImage_top_avatar_2(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_2)
    }

    private fun getImage_top_avatar_3(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_3)
    }

    private fun getImage_top_avatar_1_next(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_1_next)
    }

    private fun getImage_top_avatar_2_next(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_2_next)
    }

    private fun getImage_top_avatar_3_next(view: View): ImageView? {
        return view.findViewById(R.id.image_top_avatar_3_next)
    }

    private fun getImage_live_party(view: View): View? {
        return view.findViewById(R.id.image_live_party)
    }

    private fun getImage_live_party2(view: View): View? {
        return view.findViewById(R.id.image_live_party2)
    }

    private fun getImage_live_video(view: View): View? {
        return view.findViewById(R.id.image_live_video)
    }

    private fun getImage_live_video2(view: View): View? {
        return view.findViewById(R.id.image_live_video2)
    }

    private fun getImage_syrivel(view: View): View? {
        return view.findViewById(R.id.image_syrivel)
    }

    private fun getImage_blind_date(view: View): View? {
        return view.findViewById(R.id.image_blind_date)
    }

    private fun getImage_blind_date_banner(view: View): View? {
        return view.findViewById(R.id.image_blind_date_banner)
    }

    private fun getImage_vip(view: View): View? {
        return view.findViewById(R.id.image_vip)
    }

    /**
     * Each known application package name maps to its own layout variant. With no context
     * attached, no name matches and the default layout is used.
     */
    private fun resolveLayoutId(): Int {
        val packageName = if (this.context != null) requireContext().packageName else ""
        return when (packageName) {
            "com.qfkj.guyou" -> R.layout.fragment_vest_home_guide_banner_v2
            "com.obrovan.orangemeet" -> R.layout.fragment_vest_home_guide_banner_v3
            "com.qfkj.shunban" -> R.layout.fragment_vest_home_guide_banner_v5
            "com.renvitor.sihua" -> R.layout.fragment_vest_home_guide_banner_v6
            "com.renvitor.shujian" -> R.layout.fragment_vest_home_guide_banner_v4
            "com.bjay.youxian" -> R.layout.fragment_vest_home_guide_banner_v8
            "com.bjay.yuanhua" -> R.layout.fragment_vest_home_guide_banner_v10
            "com.bdxx.smo" -> R.layout.fragment_vest_home_guide_banner_v1
            "com.bdxx.xianban" -> R.layout.fragment_vest_home_guide_banner_v7
            "com.bjay.youyu" -> R.layout.fragment_vest_home_guide_banner_v9
            else -> R.layout.fragment_vest_home_guide_banner
        }
    }

    /**
     * Handles two layout shapes. If the layout has layout_top_icon, the icon row is built in code.
     * Otherwise any fixed icon views present get click handlers, and the avatars are bound.
     */
    private fun addTopGuideLayout() {
        val view = this.mView
        if (null == view) {
            return
        }

        val iconLayout = getLayout_top_icon(view)
        if (iconLayout != null) {
            // Read from the fragment arguments; it is false when no arguments were set.
            val isVestCheck =
                if (arguments != null) requireArguments().getBoolean("is_vest_check") else false
            // Cleared first because this runs on every onCreateView, and the reused view would
            // otherwise collect duplicate icons.
            iconLayout.removeAllViews()

            // 审核模式下只保留部分入口
            if (!isVestCheck) {
                // The first icon gets a 12dp left margin and the last (VIP) a 12dp right margin,
                // so the row is padded at both ends and spaced 2dp elsewhere.
                addTopImageView(iconLayout, R.drawable.ic_guide_live_video, DensityUtils.dp(12)) {
                    if (listener != null) {
                        listener!!.onLiveVideoClick()
                    }
                }
            }

            addTopImageView(iconLayout, R.drawable.ic_guide_second) {
                if (listener != null) {
                    listener!!.onSecondIconClick()
                }
            }
            addTopImageView(iconLayout, R.drawable.ic_guide_third) {
                if (listener != null) {
                    listener!!.onThirdIconClick()
                }
            }
            // With the flag set, only the second, third and VIP icons remain, in that order.
            if (!isVestCheck) {
                addTopImageView(iconLayout, R.drawable.ic_guide_fourth) {
                    if (listener != null) {
                        listener!!.onFourthIconClick()
                    }
                }
                addTopImageView(iconLayout, R.drawable.ic_guide_fifth) {
                    if (listener != null) {
                        listener!!.onFifthIconClick()
                    }
                }
            }
            addTopImageView(iconLayout, R.drawable.ic_guide_vip, rightMargin = DensityUtils.dp(12)) {
                if (listener != null) {
                    listener!!.onVipClick()
                }
            }
            // This early return skips the bindTopAvatars call at the end, so in this layout shape
            // avatars are bound only through setTopAvatarList.
            return
        }

        // Each fixed view is wired only if the layout contains it. Several views share one
        // callback: syrivel and blind_date call onLivePartyClick, and blind_date_banner calls
        // onLiveVideoClick.
        val liveParty = getImage_live_party(view)
        if (liveParty != null) {
            liveParty.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLivePartyClick()
                }
                // Tracking runs after the listener call, and runs even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val liveParty2 = getImage_live_party2(view)
        if (liveParty2 != null) {
            liveParty2.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLivePartyClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val liveVideo = getImage_live_video(view)
        if (liveVideo != null) {
            liveVideo.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLiveVideoClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val liveVideo2 = getImage_live_video2(view)
        if (liveVideo2 != null) {
            liveVideo2.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLiveVideoClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val syrivel = getImage_syrivel(view)
        if (syrivel != null) {
            syrivel.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLivePartyClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val blindDate = getImage_blind_date(view)
        if (blindDate != null) {
            blindDate.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLivePartyClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val blindDateBanner = getImage_blind_date_banner(view)
        if (blindDateBanner != null) {
            blindDateBanner.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onLiveVideoClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        val vip = getImage_vip(view)
        if (vip != null) {
            vip.setOnClickListener { v: View? ->
                if (listener != null) {
                    listener!!.onVipClick()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        bindTopAvatars()
    }

    /**
     * Appends one fixed 88 by 72 icon to the row. Each click runs onClick and then the analytics
     * click tracking.
     */
    private fun addTopImageView(
        parent: LinearLayout,
        res: Int,
        leftMargin: Int = DensityUtils.dpFromNumber(2),
        rightMargin: Int = DensityUtils.dpFromNumber(2),
        onClick: (() -> Unit),
    ) {
        val imageView = android.widget.ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dpFromNumber(88), DensityUtils.dpFromNumber(72)
            ).apply {
                this.leftMargin = leftMargin
                this.rightMargin = rightMargin
            }
            setImageResource(res)
            setOnClickListener { v: View? ->
                onClick.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        parent.addView(imageView)
    }

    /**
     * Resets the primary container to rest (visible, no offset, full alpha) and the secondary one
     * to hidden (invisible, transparent) before filling the primary slots. The slide animation
     * relies on these as its start state.
     */
    private fun bindTopAvatars() {
        val view = this.mView
        if (null == view) {
            return
        }

        val avatarContainer = getLayout_top_avatar_container(view)
        val avatarContainerNext = getLayout_top_avatar_container_next(view)
        // Layouts without the avatar container skip avatar binding entirely.
        if (avatarContainer == null) {
            return
        }
        // With no avatars, both containers collapse and rotation stops, so updateAvatarAutoRotate
        // will not restart it.
        if (avatarList.isEmpty()) {
            avatarContainer.setVisibility(View.GONE)
            if (avatarContainerNext != null) {
                avatarContainerNext.setVisibility(View.GONE)
            }
            stopAvatarAutoRotate()
            return
        }
        avatarContainer.setVisibility(View.VISIBLE)
        avatarContainer.setTranslationX(0f)
        avatarContainer.setAlpha(1f)
        if (avatarContainerNext != null) {
            avatarContainerNext.setVisibility(View.INVISIBLE)
            avatarContainerNext.setTranslationX(0f)
            avatarContainerNext.setAlpha(0f)
        }
        updateAvatarGroup(
            getImage_top_avatar_1(view),
            getImage_top_avatar_2(view),
            getImage_top_avatar_3(view),
            avatarStartIndex,
        )
    }

    /**
     * Fills three slots with the avatars at startIndex, startIndex+1 and startIndex+2 (wrapping),
     * then rebinds their clicks to the same items.
     */
    private fun updateAvatarGroup(
        view1: ImageView?,
        view2: ImageView?,
        view3: ImageView?,
        startIndex: Int,
    ) {
        updateAvatarView(view1, getAvatarForIndex(0, startIndex))
        updateAvatarView(view2, getAvatarForIndex(1, startIndex))
        updateAvatarView(view3, getAvatarForIndex(2, startIndex))
        // Click handlers are set after the images so that each slot's listener holds the item
        // shown at this startIndex.
        setupAvatarClick(view1, 0, startIndex)
        setupAvatarClick(view2, 1, startIndex)
        setupAvatarClick(view3, 2, startIndex)
    }

    private fun updateAvatarView(view: ImageView?, item: VestTopAvatarItem?) {
        if (view == null) {
            return
        }
        // A slot without an avatar stays in the layout but is invisible, so the other slots keep
        // their positions.
        if (item == null) {
            view.setVisibility(View.INVISIBLE)
            view.setOnClickListener(null)
            return
        }

        view.setVisibility(View.VISIBLE)
        ImageLoader.loadImage(view, item.avatarUrl, circle = true)
    }

    /**
     * Captures the item when binding, not when clicked, so a click reports the avatar shown at
     * bind time even if the strip rotates later.
     */
    private fun setupAvatarClick(view: ImageView?, index: Int, startIndex: Int) {
        val item = getAvatarForIndex(index, startIndex)
        if (view != null) {
            view.setOnClickListener { v: View? ->
                if (item != null && avatarClickListener != null) {
                    avatarClickListener!!.onAvatarClick(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Maps slot index 0 to 2 to a list item. With three or fewer avatars, startIndex is ignored
     * and missing slots give null. With five avatars and startIndex 3, the slots get items 3, 4
     * and 0.
     */
    private fun getAvatarForIndex(index: Int, startIndex: Int): VestTopAvatarItem? {
        if (avatarList.isEmpty()) {
            return null
        }
        if (avatarList.size <= 3) {
            return avatarList.getOrNull(index)
        }
        val actualIndex = (startIndex + index) % avatarList.size
        return avatarList.getOrNull(actualIndex)
    }

    /**
     * Clears any pending run first, so repeated calls never queue two rotation chains.
     */
    private fun startAvatarAutoRotate() {
        stopAvatarAutoRotate()
        // Three avatars fill the strip, so there is nothing to rotate.
        if (avatarList.size <= 3) {
            return
        }
        avatarHandler.postDelayed(avatarRotateRunnable, AVATAR_ROTATE_INTERVAL)
    }

    private fun stopAvatarAutoRotate() {
        avatarHandler.removeCallbacks(avatarRotateRunnable)
    }

    /**
     * Only forwards the visibility hint to the analytics helper; rotation is driven by onResume,
     * onPause and onHiddenChanged.
     */
    @Suppress("KML013")
    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    // 当 Fragment 被隐藏或显示时，控制轮播的启停
    @Suppress("KML013")
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateAvatarAutoRotate(!hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * 更新自动轮播状态
     * @param visible 是否可见
     */
    private fun updateAvatarAutoRotate(visible: Boolean) {
        if (!visible) {
            stopAvatarAutoRotate()
            return
        }
        // Checks the primary container's current visibility. It is GONE after an empty list and
        // may be absent from the layout, and in both cases the timer stays off.
        val container = mView?.let { getLayout_top_avatar_container(it) }
        if (container != null && container.visibility == View.VISIBLE) {
            // 只有头像层可见时才继续轮播
            startAvatarAutoRotate()
            return
        }
        stopAvatarAutoRotate()
    }

    /**
     * One rotation step. It fills the secondary container with the window shifted by one and
     * slides the current group out to the left. It then slides the secondary group in from the
     * right, rebinds the primary container at the new index and schedules the next step.
     */
    private fun rotateAvatarsIfNeeded() {
        // Also stops when the fragment is detached, so a callback left in the queue does nothing.
        if (!isAdded || avatarList.size <= 3) {
            // 头像数量不足一页时无需轮播
            return
        }

        val view = this.mView ?: return
        val currentContainer = getLayout_top_avatar_container(view) ?: return
        val nextContainer = getLayout_top_avatar_container_next(view) ?: return
        // Advances by one avatar and wraps. With five avatars, startIndex 4 becomes 0.
        val nextStartIndex = (avatarStartIndex + 1) % avatarList.size
        // Horizontal travel of both slide phases: out to -16dp and in from +16dp.
        val directionOffset = DensityUtils.dp(16).toFloat()

        updateAvatarGroup(
            getImage_top_avatar_1_next(view),
            getImage_top_avatar_2_next(view),
            getImage_top_avatar_3_next(view),
            nextStartIndex,
        )

        // Cancels running animations so a new step does not overlap a slide that is still running.
        currentContainer.animate().cancel()
        nextContainer.animate().cancel()

        currentContainer.animate()
            .translationX(-directionOffset)
            .alpha(0f)
            .setDuration(AVATAR_SLIDE_DURATION)
            .withEndAction {
                // The primary container stays transparent here; it is made visible again only by
                // bindTopAvatars after the incoming slide ends.
                currentContainer.setTranslationX(0f)
                currentContainer.setAlpha(0f)

                nextContainer.setVisibility(View.VISIBLE)
                nextContainer.setTranslationX(directionOffset)
                nextContainer.setAlpha(0f)

                // Second phase: the secondary container moves from +16dp to rest while fading in
                // over another 240 ms.
                nextContainer.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(AVATAR_SLIDE_DURATION)
                    .withEndAction {
                        // The index is committed only after both phases end, so the primary
                        // container is rebound with the window the user just saw slide in.
                        avatarStartIndex = nextStartIndex
                        // Restores the primary container at rest, showing the same avatars as the
                        // secondary one, which makes the swap back invisible.
                        bindTopAvatars()
                        nextContainer.setVisibility(View.INVISIBLE)
                        // Schedules the next step directly instead of calling
                        // startAvatarAutoRotate while the fragment is resumed and shown, so the
                        // chain keeps going until it pauses or hides, or a stop call removes the
                        // pending Runnable.
                        if (isResumed && !isHidden) {
                            avatarHandler.postDelayed(avatarRotateRunnable, AVATAR_ROTATE_INTERVAL)
                        }
                    }
                    .start()
            }
            .start()
    }

    companion object {
        /**
         * Wait after a slide finishes before the next one starts, so one cycle is about 3000 + 2 ×
         * 240 = 3480 ms.
         */
        private const val AVATAR_ROTATE_INTERVAL: Long = 3000
        /**
         * Length of each of the two slide phases in milliseconds.
         */
        private const val AVATAR_SLIDE_DURATION: Long = 240
    }
}
