/*
 * Binds a list of video-room cards in a RecyclerView. Each card shows one chosen member's avatar,
 * shortened name, location and age, a marker or label chip, room-type tags and a waiting or
 * voice-mic note, and its background cycles by position. The member shown is picked from the
 * invited male, the invited female or the host according to the viewer's sex, and resolveRoomLabel
 * repeats that same order when building analytics. A click records tracking, checks that the host
 * is still live, and then either opens the room with its source info or removes the card. The
 * fields started, unvisibleVideo, category and entryFrom are read at click and report time, so the
 * hosting screen keeps them current through the setters.
 */
package com.galtenix.live.findlove.adapter

import callback.Callback2
import common.DensityUtils
import dot.DotReporter
import findtab.FindTabCache
import imageutil.ImageViewLoader
import livestate.LiveStateHolder
import liveenter.LiveEnterType
import scene.EventTrack.EventKey
import scene.EventTrack.EventTracker
import zj.SensorsTracker
import util.StringUtils
import common.TextChecker
import toast.ToastUtil
import uikit.ColorUtils
import me.daltavia.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.LiveCardModel
import com.daltavia.model.config.BannerModel
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getAge
import com.daltavia.model.ext.getDistance
import com.daltavia.model.ext.getLocation
import com.daltavia.model.ext.getOppositeGenderId
import com.daltavia.model.ext.getSourceIdWithMatchMaker
import com.daltavia.model.ext.getdotPage
import com.daltavia.model.ext.hasAudienceAudioMicPermission
import com.daltavia.model.ext.hasAudioMicPermission
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.isPrivateVideo
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.home.LiveVideoFragment
import com.daltavia.ui.live.video.bean.Markers
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveState
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.LiveVideoSvgView
import java.util.ArrayList

/**
 * list is the adapter's own backing list: removeRoom changes it in place, and getItemCount treats
 * null as empty. mIsTabVideoList turns on the waiting and voice-mic note, and it also turns on
 * recommend_type reporting.
 */
open class VestVideoRoomListAdapter(
    val context: Context,
    private var list: ArrayList<VideoRoom>?,
    private var mIsTabVideoList: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    private val columnCount = 4
    /**
     * Read once when the adapter is built. Its sex, 1 or anything else, sets which invited member
     * a card shows first and when the waiting label appears.
     */
    private val currentMember: CurrentMember? = ExtCurrentMember.mine(context)
    private var category: String? = null
    /**
     * On click, a card whose room_id equals this value is reported with status 直播态.
     */
    var selectedRoomId: String = ""

    /**
     * Scratch values that every bindMemberData call rewrites. They hold only the last bound card's
     * data and are not kept per item.
     */
    private var displayName: String? = null
    private var ageText: String? = null
    private var locationText: String? = null
    private var avatarUrl: String? = null

    /**
     * A snapshot taken when the adapter is built. isDefaultAvatar reads it on every bind and every
     * label lookup.
     */
    private val configuration: ConfigurationModel? = PreferenceUtils.getConfig(context)
    /**
     * Set through updateExclusiveState. When true, the join dot is skipped, the room opens with
     * source list_zs instead of list_3xq, and reportCardEvent accepts a different page.
     */
    private var unvisibleVideo = false
    /**
     * Can be read from outside, but only updateEntryFrom and the click handler write it. A click
     * may replace it with a tab-specific name.
     */
    var sourceName: String = LiveEnterType.LiveEnterTypeValue.OTHER.value
        private set
    private var entryFrom: String = ""
    /**
     * Gate for reportCardEvent: nothing is tracked until setStarted(true) has been called.
     */
    private var started = false

    /**
     * Cycled by applyItemBackground so that neighbouring cards get different backgrounds.
     */
    private val bgDrawableIds = intArrayOf(
        R.drawable.vest_video_card_bg_1,
        R.drawable.vest_video_card_bg_2,
        R.drawable.vest_video_card_bg_3,
        R.drawable.vest_video_card_bg_4
    )
    private val tag: String = VestVideoRoomListAdapter::class.java.simpleName

    companion object {
        /**
         * Marker names that bindMarkers shows as plain text in text_user_label instead of as a
         * marker chip.
         */
        private val newUserLabels = arrayListOf("新人", "新月老", "新红娘")
    }

    /**
     * Returns zero while list is null, so onBindViewHolder is never asked for a position in that
     * state.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * category is matched against tab names at click time and against the recommend-category lists
     * at report time.
     */
    fun setCategory(categoryStr: String) {
        this.category = categoryStr
    }

    /**
     * Sets both the guard the click handler checks and the source name passed to the room. A later
     * click can still overwrite sourceName from the tab cache.
     */
    open fun updateEntryFrom(string: String) {
        entryFrom = string
        sourceName = string
    }

    /**
     * Open hook. It does nothing when the view is missing from the inflated layout; otherwise it
     * loads with a placeholder and rounds the corners by 12dp.
     */
    open fun loadAvatar(avatarView: ImageView?, avatarUrl: String?) {
        avatarView?.let {
            ImageViewLoader.loadImage(
                it,
                avatarUrl,
                R.drawable.avatar_placeholder,
                roundRadius = DensityUtils.dpToPx(12)
            )
        }
    }

    inner class VideoRoomViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // find 视频 item 子控件
    fun findCardContent(view: View) = view.findViewById<View>(R.id.cardview_content)

    /**
     * Every find helper returns null when the current app's layout lacks that id, which is why
     * callers use safe calls throughout.
     */
    fun findDistanceText(view: View) = view.findViewById<TextView>(R.id.text_distance)

    fun findLabelOrDistanceIcon(view: View) = view.findViewById<ImageView>(R.id.iv_label_or_distance)

    fun findAgeText(view: View) = view.findViewById<TextView>(R.id.tv_age)

    fun findDescText(view: View) = view.findViewById<TextView>(R.id.tv_desc)

    fun findSvgView(view: View) = view.findViewById<View>(R.id.svg_view)

    private fun findLiveStatusSvgView(view: View) = view.findViewById<LiveVideoSvgView>(R.id.svg_live_status)

    private fun findLiveStatusText(view: View) = view.findViewById<TextView>(R.id.text_live_status)

    private fun findLiveStateText(view: View) = view.findViewById<TextView>(R.id.txt_liveState)

    fun findLayoutVideo(view: View) = view.findViewById<ViewGroup>(R.id.layout_video)

    fun findVideoView(view: View) = view.findViewById<View>(R.id.video1)

    fun findPubWaitMic(view: View) = view.findViewById<View>(R.id.rl_pub_wait_mic)

    fun findFemaleAvatar(view: View) = view.findViewById<ImageView>(R.id.img_female_avatar)

    fun findLayoutDistance(view: View) = view.findViewById<StateLinearLayout>(R.id.layout_distance)

    fun findWaitingGuestText(view: View) = view.findViewById<TextView>(R.id.tv_wating_guest)

    fun findWaitImage(view: View) = view.findViewById<ImageView>(R.id.image_wait)

    private fun findLayoutLiveStatus(view: View) = view.findViewById<View>(R.id.layout_live_status)

    private fun findLayoutLiveTag(view: View) = view.findViewById<View>(R.id.layout_live_tag)

    /**
     * 获取不同app中视频房间item的布局
     */
    fun getLayoutId(): Int {
        // The first matching app flag wins. Each app variant has its own card layout, and any
        // other variant falls back to the default layout.
        return when {
            VestAppUtils.isXianbanApp() -> R.layout.item_vest_video_room_xianban
            VestAppUtils.isSihuaApp() -> R.layout.item_vest_video_room_sihua
            VestAppUtils.isShujianApp() -> R.layout.item_vest_video_room_shujian
            VestAppUtils.isShunbanApp() -> R.layout.item_vest_video_room_shunban
            VestAppUtils.isGuyouApp() -> R.layout.item_vest_video_room_guyou
            VestAppUtils.isYuanhuaApp() -> R.layout.item_vest_video_room_yuanhua
            VestAppUtils.isYouxianApp() -> R.layout.item_vest_video_room_youxian
            VestAppUtils.isYouyuApp() -> R.layout.item_vest_video_room_youyu
            else -> R.layout.item_vest_video_room
        }
    }

    /**
     * 获取单项item View
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent. The layout id is chosen again for each holder,
        // but all holders share one view type.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return VideoRoomViewHolder(view)
    }

    /**
     * item 刷新
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtils2.v(tag, "onBindViewHolder :: position = $position")
        // Only the subtree of video1 is bound. A layout without video1 leaves the holder exactly
        // as it was.
        if (holder is VideoRoomViewHolder) {
            // 视频区域
            val videoView = findVideoView(holder.view)
            if (videoView != null) {
                // list is non-null here because getItemCount returns 0 for a null list.
                val room = list!![position]
                // 获取单项房间信息
                bindRoomItem(room, position, videoView)
            }
        }
    }

    /**
     * 绑定item数据
     */
    open fun bindRoomItem(room: VideoRoom, pos: Int, item: View) {
        // 房间容器
        item.visibility = View.VISIBLE

        // Reset first because holders are recycled, so child views and the wait-mic and svg
        // overlays from an earlier room must not stay visible.
        findLayoutVideo(item)?.removeAllViews()
        findPubWaitMic(item)?.visibility = View.GONE
        findSvgView(item)?.visibility = View.GONE

        applyItemBackground(item, pos)

        // Temporary text: bindMemberData or showPlaceholder below overwrites it with the member's
        // name or the placeholder text.
        findDescText(item)?.text = if (!StringUtils.isEmpty(room.name)) "${room.name}!" else ""

        bindLiveStatus(item, room)
        bindTags(item, room)

        // 房间成员
        var shownMember: LiveMember? = null
        // A viewer of sex 1 checks invite_male before invite_female; any other viewer checks them
        // in reverse. With no guest, the host is shown as sex 2 if default avatars are on, and a
        // placeholder is shown otherwise. shownMember keeps the member used as sourceMemberId.
        if (currentMember?.sex == 1) {
            when {
                room.invite_male != null -> {
                    bindMemberData(room, 0, item, pos)
                    shownMember = room.invite_male?.member
                }
                room.invite_female != null -> {
                    bindMemberData(room, 1, item, pos)
                    shownMember = room.invite_female?.member
                }
                else -> {
                    if (isDefaultAvatar()) {
                        bindMemberData(room, 2, item, pos)
                    } else {
                        showPlaceholder(item)
                    }
                    shownMember = room.member
                }
            }
        } else {
            when {
                room.invite_female != null -> {
                    bindMemberData(room, 1, item, pos)
                    shownMember = room.invite_female?.member
                }
                room.invite_male != null -> {
                    bindMemberData(room, 0, item, pos)
                    shownMember = room.invite_male?.member
                }
                else -> {
                    if (isDefaultAvatar()) {
                        bindMemberData(room, 2, item, pos)
                    } else {
                        showPlaceholder(item)
                    }
                    shownMember = room.member
                }
            }
        }

        // Click order: report the card event, record the join dot, then ask whether the host is
        // live before routing. The tab-name and scene bookkeeping after that runs inside the
        // listener whatever the live-state result turns out to be.
        item.setOnClickListener { view ->
            reportCardEvent(room, "点击", if (room.room_id == selectedRoomId) "直播态" else "")
            if (!unvisibleVideo) {
                val dotModel = DotApiModel().page("list_3xq").recom_id(room.recom_id)
                DotReporter.getInstance().report("/video_room/join", dotModel)
            }
            // While LiveStateHolder reports busy, no navigation happens, but the tracking and
            // scene saving below still run.
            if (!LiveStateHolder.isInRoomOrLive()) {
                LiveRouter.checkLiveState(
                    room.member?.member_id,
                    object : Callback2<LiveState> {
                        override fun onResult(t: LiveState) {
                            // Before opening, audio_mic_flag is adjusted from the live mode. A
                            // party room without audience mic permission gets 3, and a plain video
                            // room with that permission gets 2; any other combination keeps the
                            // room's own flag.
                            if (t.isLive()) {
                                val mode = t.getMode()
                                if (mode == LiveStatus.SceneType.VIDEO_ROOM_ON_PARTY.value) {
                                    // 派对房间
                                    if (!room.hasAudienceAudioMicPermission()) {
                                        room.audio_mic_flag = 3
                                    }
                                } else if (mode == LiveStatus.SceneType.VIDEO_ROOM.value &&
                                    room.hasAudienceAudioMicPermission()
                                ) {
                                    room.audio_mic_flag = 2
                                }
                                // sourceName is read when this callback fires, so its value
                                // depends on whether the tab lookup further down has already
                                // rewritten it.
                                LiveRouter.startVideoRoom(
                                    context,
                                    room,
                                    VideoRoomExt.build(sourceName)
                                        .from(if (!isUnvisibleVideo()) "list_3xq" else "list_zs")
                                        .sourceMemberId(shownMember?.member_id)
                                        .setFromType("找对象页面")
                                        .setFromSource(3)
                                        .setRecomId(room.recom_id)
                                        .setExpId(room.expId)
                                        .setRId(room.rid)
                                )
                            } else {
                                ToastUtil.show(R.string.toast_member_not_live)
                                // The elvis return leaves onResult without removing anything when
                                // room_id is null.
                                removeRoom(room.room_id ?: return)
                            }
                        }
                    }
                )
            }
            // Unless the entry was BLINDDTAE_FINDMORE, the enter type becomes CUPID_TAB and
            // sourceName is rebuilt from the tab whose category equals this adapter's category. If
            // several tabs match, the last one wins.
            if (LiveEnterType.LiveEnterTypeValue.BLINDDTAE_FINDMORE.value != entryFrom) {
                LiveEnterType.setEnterType(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
                FindTabCache.getTabs()?.let { tabs ->
                    for (findTabBean in tabs) {
                        if (findTabBean.getCategory() == category) {
                            sourceName = "找对象-相亲-${findTabBean.getName()}"
                        }
                    }
                }
            }
            // Saves this room as the mic-apply scene under MAIN_CUPID and makes that the current
            // event key for later tracking.
            PreferenceUtils.saveScene(
                context,
                "pref_key_save_apply_mic_scene",
                room.room_id,
                EventKey.MAIN_CUPID
            )
            EventTracker.getInstance().setCurrentKey(EventKey.MAIN_CUPID)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun isDefaultAvatar(): Boolean {
        // Elvis binds tighter than ==, so this reads as (setting ?: 1) == 1. A missing
        // configuration or setting therefore counts as enabled.
        return configuration?.video_room_list_default_avatar ?: 1 == 1
    }

    /**
     * Used when there is no guest and default avatars are off. It shows the default image and the
     * placeholder description, and hides the age line, the marker chip, the user label and the
     * waiting note.
     */
    private fun showPlaceholder(item: View) {
        findFemaleAvatar(item)?.visibility = View.VISIBLE
        findAgeText(item)?.visibility = View.GONE
        findFemaleAvatar(item)?.setImageResource(R.drawable.img_default_avatar)
        findDescText(item)?.setText(R.string.video_room_placeholder_desc)
        findLayoutDistance(item)?.visibility = View.GONE
        item.findViewById<TextView>(R.id.text_user_label)?.visibility = View.GONE
        findWaitingGuestText(item)?.visibility = View.GONE
        findWaitImage(item)?.visibility = View.GONE
    }

    open fun bindMemberData(room: VideoRoom, sex: Int, item: View, position: Int) {
        // True when the viewer is sex 1 and there is no female guest, or the viewer is sex 0 and
        // there is no male guest. An unknown viewer sex gives false.
        fun isShowWaitingLabel(): Boolean {
            val memberSex = currentMember?.sex ?: return false
            return memberSex == 1 && room.invite_female == null || memberSex == 0 && room.invite_male == null
        }

        val showWatingLabel = isShowWaitingLabel()
        // recommend_matchmaker == 1 forces the host no matter which sex was passed, and sex 2 also
        // maps to the host.
        val liveMember: LiveMember? = when {
            room.recommend_matchmaker == 1 -> room.member
            sex == 0 -> room.invite_male?.member
            sex == 1 -> room.invite_female?.member
            else -> room.member
        }
        val label = liveMember?.label
        val marker = liveMember?.markers
        val markerPlus = liveMember?.markers_plus

        // The trailing space does not count toward the four-character cut below.
        displayName = if (!StringUtils.isEmpty(liveMember?.nickname)) {
            liveMember?.nickname + " "
        } else {
            ""
        }

        ageText = if (StringUtils.isNull(liveMember?.age) || liveMember?.age == 0) {
            ""
        } else {
            liveMember?.age.toString() + "岁 "
        }

        locationText = if (!StringUtils.isEmpty(liveMember?.location)) {
            liveMember?.location
        } else {
            ""
        }
        // When there is no member or no avatar, an empty string rather than null is passed to
        // loadAvatar.
        avatarUrl = if (liveMember != null && !StringUtils.isEmpty(liveMember.avatar_url)) {
            liveMember.avatar_url
        } else {
            ""
        }
        findWaitingGuestText(item)?.visibility = View.GONE
        findWaitImage(item)?.visibility = View.GONE
        findFemaleAvatar(item)?.visibility = View.VISIBLE
        loadAvatar(findFemaleAvatar(item), avatarUrl)
        // 去掉昵称中的红娘、月老字样
        if (sex == 2 && !StringUtils.isEmpty(displayName)) {
            if (displayName?.contains("红娘") == true) {
                displayName = displayName?.replace("红娘", "")
            } else if (displayName?.contains("月老") == true) {
                displayName = displayName?.replace("月老", "")
            }
        }
        // Names longer than four characters, the trailing space not counted, are cut. For example,
        // "ABCDE " becomes "ABCD...", while "ABCD " stays as it is.
        findDescText(item)?.text =
            if ((displayName?.trimEnd()?.length ?: 0) > 4) "${displayName?.substring(0, 4)}..." else {
                displayName
            }
        // Visibility depends on ageText alone. The text itself is replaced just below by the
        // combined location and age string.
        if (!StringUtils.isEmpty(ageText)) {
            findAgeText(item)?.visibility = View.VISIBLE
            findAgeText(item)?.text = ageText
        } else {
            findAgeText(item)?.visibility = View.GONE
        }

        // distance layout
        findLayoutDistance(item)?.visibility = View.GONE
        // distance view
        if (!showMarkerLabel(item, room, markerPlus, marker)) {
            // Reached only when showMarkerLabel reports false. A non-empty label is then shown in
            // the distance chip, with a separate icon for 萌新.
            if (!StringUtils.isEmpty(label)) {
                if ("萌新" == label) {
                    findLayoutDistance(item)?.visibility = View.VISIBLE
                    findDistanceText(item)?.text = label
                    findLabelOrDistanceIcon(item)?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icon_new_member_label)
                    )
                } else {
                    findLayoutDistance(item)?.visibility = View.VISIBLE
                    // label/distance layout
                    findDistanceText(item)?.text = label
                    findLabelOrDistanceIcon(item)?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.icon_member_label)
                    )
                }
            }
        }
        // With location "北京" and ageText "25岁 " this gives "北京 25岁 "; an empty location leaves
        // just the age part.
        val locationAgeDesc =
            (if (!StringUtils.isEmpty(locationText)) "$locationText " else "") +
                    (if (!StringUtils.isEmpty(ageText)) ageText else "")
        findAgeText(item)?.text = locationAgeDesc

        LogUtils2.d(
            tag,
            "setMemberData :: showWatingLabel = $showWatingLabel, mIsTabVideoList = $mIsTabVideoList  desc = $locationAgeDesc"
        )
        // In tab lists, the note shows when the card is waiting or the room has audio-mic
        // permission. Waiting plus mic gives "等待 语音连麦中", mic alone gives "语音连麦中" and waiting alone
        // gives "等待"; with neither, the note is hidden.
        if (mIsTabVideoList) {
            findWaitingGuestText(item)?.visibility =
                if (!showWatingLabel && !room.hasAudioMicPermission()) View.GONE else View.VISIBLE
            findWaitImage(item)?.visibility =
                if (!showWatingLabel && !room.hasAudioMicPermission()) View.GONE else View.VISIBLE
            val isReserveLabel = if (showWatingLabel) "等待" else ""
            val andCallLabel = if (showWatingLabel) " " else ""
            findWaitingGuestText(item)?.text = if (room.hasAudioMicPermission()) {
                "$isReserveLabel${andCallLabel}语音连麦中"
            } else {
                isReserveLabel
            }
        } else {
            findWaitingGuestText(item)?.visibility = View.GONE
            findWaitImage(item)?.visibility = View.GONE
        }
    }

    /**
     * Returns true when item or room is null or when a marker chip was shown, and false otherwise.
     * For exp C the second block always runs, and keeps a distance set just before in place of the
     * marker name.
     */
    open fun bindMarkerView(
        item: View?,
        marker: Markers?,
        newMarker: Boolean,
        room: VideoRoom?
    ): Boolean {
        if (item == null) return true
        if (room == null) return true
        val distanceLayout = item.findViewById<StateLinearLayout>(R.id.layout_distance)
        val distanceText = item.findViewById<TextView>(R.id.text_distance)
        val iconImageView = item.findViewById<ImageView>(R.id.iv_label_or_distance)

        if (room.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) {
            distanceLayout?.visibility = View.VISIBLE
            distanceText?.text = room.extra.distance
        } else {
            distanceLayout?.visibility = View.GONE
        }

        if ((marker != null && !StringUtils.isEmpty(marker.name) && !StringUtils.isEmpty(marker.icon_url)) ||
            room.exp == "C"
        ) {
            distanceLayout?.visibility = View.VISIBLE
            distanceText?.text = if (room.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) room.extra.distance else marker?.name
            ImageLoader.getInstance().load(item.context, iconImageView, marker?.icon_url)

            // When font_color is not a valid hex color, the text falls back to -0x1, the ARGB int
            // with every bit set, which is opaque white.
            if (ColorUtils.isValidHexColor(marker?.font_color)) {
                distanceText?.setTextColor(Color.parseColor(marker?.font_color))
            } else {
                distanceText?.setTextColor(-0x1)
            }

            // New-marker style uses a drawable background, pads the icon 3dp on every side except
            // the right, and removes the text margin. The other style uses a 6dp text margin, no
            // icon padding, and a solid color from bg_color or translucent black.
            if (newMarker) {
                distanceLayout?.background =
                    ContextCompat.getDrawable(item.context, R.drawable.bg_new_marker)
                (distanceText?.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.leftMargin = 0
                    distanceText?.layoutParams = it
                }
                val padding = DensityUtils.dpToPx(3.0f)
                iconImageView?.setPadding(padding, padding, 0, padding)
            } else {
                (distanceText?.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.leftMargin = DensityUtils.dpToPx(6.0f)
                    distanceText?.layoutParams = it
                }
                iconImageView?.setPadding(0, 0, 0, 0)
                if (ColorUtils.isValidHexColor(marker?.bg_color)) {
                    distanceLayout?.setNormalBackgroundColor(
                        Color.parseColor(marker?.bg_color)
                    )
                } else {
                    distanceLayout?.setNormalBackgroundColor(Color.parseColor("#4d000000"))
                }
            }
            return true
        }
        return false
    }

    open fun showMarkerLabel(
        item: View?,
        room: VideoRoom?,
        markerPlus: List<Markers>?,
        marker: Markers?
    ): Boolean {
        return bindMarkers(item, room, markerPlus, marker)
    }

    /**
     * Starts by hiding the chip and the user-label text so recycled cards begin clean. For exp C
     * it shows the distance chip with the first markers_plus entry, or else the recent_user or
     * new_user text. Exp D never adds labels. Any other exp shows the first marker as text if it
     * is a new-user label and as a chip otherwise, and a second entry that is a new-user label
     * replaces the text. Every path returns true.
     */
    open fun bindMarkers(
        item: View?,
        room: VideoRoom?,
        markerPlus: List<Markers>?,
        marker: Markers?
    ): Boolean {
        if (item == null) return true
        if (room == null) return true
        val markerLayout = item.findViewById<StateLinearLayout>(R.id.layout_distance)
        val markersView = item.findViewById<TextView>(R.id.text_user_label)
        markerLayout?.visibility = View.GONE
        markersView?.text = ""
        markersView?.visibility = View.GONE

        if (room.exp == "C") {
            if (!StringUtils.isEmpty(room.extra.distance)) {
                // first is null when markerPlus is null or empty.
                val first = if ((markerPlus?.size ?: 0) > 0 && markerPlus != null) markerPlus[0] else null
                bindMarkerView(item, first, true, room)
            } else {
                // recent_user takes priority over new_user when both are present.
                if ((!StringUtils.isEmpty(room.extra.new_user) || !StringUtils.isEmpty(room.extra.recent_user)) &&
                    markersView != null
                ) {
                    markersView.visibility = View.VISIBLE
                    markersView.text =
                        if (!StringUtils.isEmpty(room.extra.recent_user)) room.extra.recent_user else room.extra.new_user
                }
            }
        }

        if (markerPlus.isNullOrEmpty()) {
            return true
        }

        if (room.exp == "D") {
            // 不在卡片上展示label
            return true
        }

        // markerPlus is known to be non-empty at this point, so index 0 exists.
        if (room.exp != "C") {
            val first = markerPlus[0]
            if (newUserLabels.contains(first?.getName())) {
                if (markersView != null) {
                    markersView.visibility = View.VISIBLE
                    markersView.text = first?.getName() ?: ""
                }
                return true
            } else {
                bindMarkerView(item, first, true, room)
            }
        }

        // Only a list of exactly two entries gets its second entry checked.
        if (markerPlus.size == 2 && markerPlus[1] != null) {
            val second = markerPlus[1]
            if (newUserLabels.contains(second?.getName()) && markersView != null) {
                markersView.visibility = View.VISIBLE
                markersView.text = markerPlus[1]?.getName() ?: ""
            }
        }
        return true
    }

    /**
     * 绑定房间类型标签
     */
    open fun bindTags(item: View, room: VideoRoom) {
        // 如果为私密邀约以及语音邀约占位
        var flagResource = getDrawableIdByName(
            "1700b533${"_vest_live_private_audio_tag_bg"}",
            R.drawable.vest_live_private_audio_tag_bg
        )
        // Both backgrounds are looked up first by a prefixed resource name, and fall back to the
        // bundled drawables when that name is absent.
        val videoResource = getDrawableIdByName(
            "1700b533${"_vest_live_private_video_tag_bg"}",
            R.drawable.vest_live_private_video_tag_bg
        )
        // An audio blind date keeps the audio background and a private video switches to the video
        // background. Anything else hides the tag and clears its background by passing 0.
        findLayoutLiveTag(item)?.let {
            when {
                room.isAudioBlindDate() -> {
                    findLayoutLiveTag(item)?.visibility = View.VISIBLE
                }

                room.isPrivateVideo() -> {
                    findLayoutLiveTag(item)?.visibility = View.VISIBLE
                    flagResource = videoResource
                }

                else -> {
                    findLayoutLiveTag(item)?.visibility = View.GONE
                    flagResource = 0
                }
            }
            it.setBackgroundResource(flagResource)
        }
        // Party rooms get the text 聚会 here even though the tag layout above is hidden for them.
        // The text view's visibility then follows whether this text is empty.
        findLiveStateText(item)?.text =
            when {
                room.isAudioBlindDate() -> "语音"
                room.isPrivateVideo() -> "专属"
                room.isPartyRoom() -> "聚会"
                else -> ""
            }
        findLiveStateText(item)?.visibility =
            if (!TextChecker.isEmpty(findLiveStateText(item)?.text.toString())) View.VISIBLE else View.GONE
    }

    fun getDrawableIdByName(name: String, fallback: Int): Int {
        // getIdentifier returns 0 when no resource with that name exists in this package, and that
        // selects fallback.
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) id else fallback
    }

    private fun removeRoom(roomId: String) {
        // The return leaves removeRoom right after the first removal, so the loop never goes on
        // over the shortened list. A full refresh follows because the later positions shift.
        list?.forEachIndexed { index, item ->
            if (item.room_id == roomId) {
                list?.removeAt(index)
                notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * The base version always hides the live-status block and resets its animation and text;
     * subclasses can show it.
     */
    open fun bindLiveStatus(item: View, room: VideoRoom) {
        findLayoutLiveStatus(item)?.visibility = View.GONE
        findLiveStatusSvgView(item)?.setSvg("live_status_white.svga")
        findLiveStatusText(item)?.text = ""
    }

    fun setStarted(start: Boolean) {
        this.started = start
    }

    /**
     * 上报埋点
     */
    open fun reportCardEvent(
        videoRoom: VideoRoom?,
        operation: String,
        live_card_status: String
    ): Boolean {
        // Returns false and tracks nothing when the room is null, reporting has not started, or
        // the page does not match. The page must be 专属tab in exclusive mode, and otherwise 相亲tab
        // or 好友脚印_视频相亲.
        if (videoRoom == null) return false
        if (!started) return false
        if (unvisibleVideo) {
            if ("专属tab" != SensorsTracker.getCurrentPage()) {
                return false
            }
        } else {
            if ("相亲tab" != SensorsTracker.getCurrentPage() && SensorsTracker.getCurrentPage() != "好友脚印_视频相亲") {
                return false
            }
        }

        val lable = resolveRoomLabel(videoRoom)
        // Both branches pass the label through unchanged, so lableType is either the label or
        // empty.
        val lableType = if (StringUtils.isEmpty(lable)) {
            ""
        } else {
            if ("萌新" == lable) {
                "萌新"
            } else {
                lable
            }
        }
        LogUtils2.d(
            tag,
            "sensorsEventReport :: id=" + videoRoom.room_id + " label = " + lable + ", lable_type = " + lableType
        )
        val liveCardModel = LiveCardModel()
        liveCardModel.run {
            setLive_card_operation_type(operation)
            setLive_card_user_id(videoRoom.getSourceIdWithMatchMaker(context))
            val cupid = videoRoom.member
            setLive_card_cupid_id(if (cupid != null) cupid.member_id else "")
            setLive_card_city(videoRoom.getLocation(context))
            setLive_card_live_type(videoRoom.getdotPage())
            setCard_user_live_id(videoRoom.room_id)
            setLive_card_user_age(videoRoom.getAge(context))
            setLive_card_noncestr(videoRoom.request_id)
            setLive_card_recomid(videoRoom.recom_id)
            setHeterosexual_guest_id(videoRoom.getOppositeGenderId(context))
            setLive_card_exp_id(videoRoom.expId)
            setLable_type(lableType)
            set_with_distiance(!StringUtils.isEmpty(videoRoom.getDistance(context)))
            setLive_card_status(live_card_status)
            setLive_type(if (videoRoom.hasAudioMicPermission()) "语音连线" else "")
            setRecom_id(videoRoom.recom_id)
            setTrace_id(LiveRoomUtils.getTraceId())
            // The category's index in the matching name list picks the recommend type at the same
            // index, so the primary lists must line up with each other, and so must the secondary
            // lists. A category in neither list sets nothing.
            if (mIsTabVideoList && !StringUtils.isEmpty(category)) {
                ArrayList<String>()
                var type: ArrayList<String>? = null
                var names: ArrayList<String>? = null
                if (LiveVideoFragment.getPrimaryCategories().contains(category)) {
                    type = LiveVideoFragment.getPrimaryRecommendTypes()
                    names = LiveVideoFragment.getPrimaryCategories()
                } else if (LiveVideoFragment.getSecondaryCategories().contains(category)) {
                    type = LiveVideoFragment.getSecondaryRecommendTypes()
                    names = LiveVideoFragment.getSecondaryCategories()
                }
                names?.let {
                    val index = it.indexOf(category)
                    setRecommend_type(type?.get(index))
                }
            }
            SensorsTracker.trackLiveCard(liveCardModel)
        }
        return true
    }

    fun isUnvisibleVideo(): Boolean = unvisibleVideo

    open fun onBannerVisibilityChanged(showBanner: Boolean) {
    }

    /**
     * Only unvisibleVideo is kept here; the url and the banner flag are for overriding classes.
     */
    open fun updateExclusiveState(
        isUnvisibleVideo: Boolean,
        exclusiveUrl: String?,
        showExclusiveBanner: Boolean
    ) {
        unvisibleVideo = isUnvisibleVideo
    }

    /**
     * Picks the member using the same viewer-sex order as bindRoomItem. For exp C with no
     * distance, new_user or recent_user, the room's role is returned instead.
     */
    open fun resolveRoomLabel(room: VideoRoom): String {
        val resolvedLabel: String?
        if (currentMember?.sex == 1) {
            resolvedLabel = when {
                room.invite_male != null -> resolveLabel(room, 0)
                room.invite_female != null -> resolveLabel(room, 1)
                isDefaultAvatar() -> resolveLabel(room, 2)
                else -> ""
            }
        } else {
            resolvedLabel = when {
                room.invite_female != null -> resolveLabel(room, 1)
                room.invite_male != null -> resolveLabel(room, 0)
                isDefaultAvatar() -> resolveLabel(room, 2)
                else -> ""
            }
        }
        if ("C" == room.exp &&
            StringUtils.isEmpty(room.extra.distance) &&
            StringUtils.isEmpty(room.extra.new_user) &&
            StringUtils.isEmpty(room.extra.recent_user)
        ) {
            return room.extra?.role ?: ""
        }
        return resolvedLabel ?: ""
    }

    /**
     * Later exp rules overwrite the member's label. A or B use the first markers_plus name of
     * the member that sex picks. C uses distance, then recent_user, then
     * new_user, and otherwise empty. D uses 语音连麦 for an audio blind date or 专属连麦 for an unvisible
     * room.
     */
    private fun resolveLabel(room: VideoRoom, sex: Int): String? {
        val member = when (sex) {
            0 -> room.invite_male?.member
            1 -> room.invite_female?.member
            else -> room.member
        }
        var label = member?.label
        if ("B" == room.exp || "A" == room.exp) {
            if ((member?.markers_plus?.size ?: 0) > 0) {
                label = member?.markers_plus?.get(0)?.getName()
            }
        }
        if ("C" == room.exp) {
            label = when {
                !StringUtils.isEmpty(room.extra?.distance) -> room.extra?.distance
                !StringUtils.isEmpty(room.extra?.recent_user) -> room.extra?.recent_user
                !StringUtils.isEmpty(room.extra?.new_user) -> room.extra?.new_user
                else -> ""
            }
        }
        if ("D" == room.exp) {
            if (room.isAudioBlindDate()) {
                label = "语音连麦"
            } else if (room.unvisible) {
                label = "专属连麦"
            }
        }
        return label
    }

    open fun onBannersLoaded(bannerModelList: ArrayList<BannerModel>) {
    }

    /**
     * Position 5 with four backgrounds gives index 1, the second drawable. The isEmpty check
     * avoids a modulo by zero.
     */
    open fun applyItemBackground(item: View, pos: Int) {
        // 根据位置循环使用背景，使相邻卡片背景不同
        val index = if (bgDrawableIds.isEmpty()) 0 else pos % bgDrawableIds.size
        findCardContent(item)?.setBackgroundResource(bgDrawableIds[index])
    }
}
