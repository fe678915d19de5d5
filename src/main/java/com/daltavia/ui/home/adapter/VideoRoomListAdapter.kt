/*
 * Shows live video rooms as a two-column grid in a RecyclerView, with an optional exclusive image
 * row at the top and a rotating banner row at position 4. onBindViewHolder maps each row position
 * back to a pair of entries in rooms and passes each entry to bindRoomItem. bindRoomItem picks
 * whose profile the card shows and calls bindMemberData, which calls bindMarkers and bindMarker to
 * fill the tag badges. A click goes through onRoomClick, which reports tracking, checks the host's
 * live state and then opens the room or drops it from the list. The adapter also observes a
 * lifecycle to pause and resume the banner, and keeps the last bound member's name, age, location
 * and avatar in mutable fields that callers can read back.
 */
package com.daltavia.ui.home.adapter

import callback.Callback2
import livestate.LiveStateHolder
import events.RelocateTabEvent
import com.daltavia.event.EventBusManager
import toast.ToastUtil
import common.DensityUtils
import util.StringUtils
import uikit.ColorUtils
import dot.DotReporter
import scene.EventTrack
import liveenter.LiveEnterType
import findtab.FindTabCache
import zj.SensorsTracker
import databinding.BannerBinding
import databinding.ExclusiveBinding
import databinding.ShowcaseEntranceBinding
import ui.binding.VideoItemBinding
import ui.binding.VideoItemHolder

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.liveroom.utils.LiveRoomUtils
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
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.home.LiveVideoFragment
import com.daltavia.ui.home.PartyFragment
import com.daltavia.ui.live.video.bean.Markers
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveState
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils

import java.util.ArrayList

import me.daltavia.R

/**
 * rooms is read with !! in getItemCount and onBindViewHolder, so it must be non-null while the
 * adapter is attached. mIsTabVideoList turns on the waiting and voice-link text on cards and the
 * recommend_type field of tracking events.
 */
open class VideoRoomListAdapter(private val context: Context, private var rooms: ArrayList<VideoRoom>?, private var mIsTabVideoList: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    companion object {
        /**
         * Marker names that bindMarkers shows as plain text in the second marker view instead of
         * as an icon badge.
         */
        private val NEW_USER_LABELS: ArrayList<String> = arrayListOf("新人", "新月老", "新红娘")
        private val WAITING_STATUSES = arrayListOf("auth", "wait")
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; getBannerType
     * and getExclusiveType expose two of them to callers.
     */
    private var BANNER_TYPE = 0
    private val ROOM_TYPE = 1
    private val EXCLUSIVE_TYPE = 2
    private val columnCount = 4
    private var mCategory: String? = null
    private var memberName: String? = null
    private var ageText: String? = null
    private var location: String? = null
    private var avatarUrl: String? = null
    /**
     * Read once when the adapter is built. Its sex decides which guest each card and each tracked
     * label uses, so a later change of member is not seen here.
     */
    private val mCurrentMember: CurrentMember? = ExtCurrentMember.mine(context)
    /**
     * Also read once; it supplies video_room_list_default_avatar to isDefaultAvatar.
     */
    private val configuration: ConfigurationModel? = PreferenceUtils.getConfig(context)
    private val logTag = VideoRoomListAdapter::class.java.simpleName
    /**
     * Image for the exclusive row; while it is empty that row is neither loaded nor resized.
     */
    private var exclusiveUrl: String? = ""
    private var findMoreTag = ""
    /**
     * Source tag passed to VideoRoomExt when a room is opened. setFindMoreTag overwrites it, and
     * onRoomClick may replace it with a name built from the matching find tab.
     */
    private var fromTag = LiveEnterType.LiveEnterTypeValue.OTHER.value
    /**
     * Horizontal padding for both marker text views, 6dp converted to pixels. A marker placed
     * after another gets twice this value on its left.
     */
    private val markerPadding = DensityUtils.dpToPx(6f)
    /**
     * Room the caller marks as current; a click on that room is reported with the status 直播态.
     */
    var currentRoomId: String = ""

    private var bannerVisible: Boolean = false
    private var unvisibleVideo: Boolean = false
    /**
     * Gate for reportSensorsEvent, which does nothing until setStarted(true).
     */
    private var started: Boolean = false
    private var showExclusiveBanner: Boolean = false
    private var showFooter: Boolean = false
    /**
     * Last banner holder bound. onPause and onResume reach the banner through it, and it stays
     * null until the banner row has been bound once.
     */
    private var bannerHolder: BannerViewHolder? = null
    private var bannerList: ArrayList<BannerModel>? = null
    private var enterRoomType: String = ""

    /**
     * Rooms fill two per row, rounded up, and one row is added for a banner: 6 rooms give 3 + 1 =
     * 4 rows and 7 rooms give 3 + 2 = 5 rows; with both the exclusive row and the banner row on,
     * one more row is added. The extra row is counted even when neither banner is on. In that
     * case the last row binds as a room row whose indices run past the list, so both of its
     * halves stay invisible.
     */
    override fun getItemCount(): Int {
        // 每行两个房间，另多出一行
        return (if (showExclusiveBanner && !unvisibleVideo) 1 else 0) + (if (rooms!!.size % 2 == 0) {
            (rooms!!.size / 2) + 1
        } else {
            (rooms!!.size / 2) + 2
        })
    }

    /**
     * Position 0 is the exclusive row when showExclusiveBanner is set. Position 4 is the banner
     * row unless unvisible mode is on. Every other position is a two-room row, and both special
     * rows can appear in the same list.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showExclusiveBanner && position == 0 -> {
                EXCLUSIVE_TYPE
            }
            !unvisibleVideo && position == 4 -> {
                BANNER_TYPE
            }
            else -> ROOM_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtils2.d(logTag, "onBindViewHolder :: position = $position")
        when (holder) {
            is BannerViewHolder -> {
                // Stored so the lifecycle callbacks can reach the banner. The banner gets the list
                // only while bannerVisible is set, and setBannerShown forces that flag off in vest
                // builds.
                this.bannerHolder = holder
                val binding = BannerBinding.bind(holder.itemView)
                binding.bannerView.setView(context, if (bannerVisible) bannerList else null, 14f)
            }
            is RoomViewHolder -> {
                val binding = VideoItemBinding.bind(holder.itemView)
                val footerPos: Int
                val searchIndex: Int
                // Both halves start invisible so a recycled row whose indices fall past the end of
                // rooms shows no stale card. bindRoomItem makes each filled half visible again.
                binding.rightItem.root.visibility = View.INVISIBLE
                binding.leftItem.root.visibility = View.INVISIBLE
                // Turns the adapter position into a row index into rooms by skipping the special
                // rows before it. With the exclusive row on, position 3 maps to row 2, which holds
                // rooms 4 and 5. Without it and with the banner on, positions up to 3 map to
                // themselves and position 5 maps to row 4, which holds rooms 8 and 9; with both on,
                // position 5 maps to row 3. In unvisible mode positions map straight through.
                searchIndex = when {
                    showExclusiveBanner && !unvisibleVideo && position > 4 -> {
                        position - 2
                    }
                    showExclusiveBanner && position >= 1 -> {
                        position - 1
                    }
                    unvisibleVideo || position <= 4 -> {
                        position
                    }
                    else -> position - 1
                }
                // Clears the row background and sets 4dp top and bottom margins on every bind. The
                // casts require llItems to carry LinearLayout params.
                binding.llItems.setBackgroundResource(0)
                (binding.llItems.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtils.dpToPx(4f)
                (binding.llItems.layoutParams as LinearLayout.LayoutParams).bottomMargin = DensityUtils.dpToPx(4f)

                // Row r holds room 2r on the left and room 2r+1 on the right. Each bind is
                // guarded, so an odd count leaves the right half of the last row empty.
                if (rooms!!.size > searchIndex * 2) {
                    bindRoomItem(rooms!![searchIndex * 2], searchIndex * 2, binding.leftItem.root)
                }
                if (rooms!!.size > searchIndex * 2 + 1) {
                    bindRoomItem(rooms!![searchIndex * 2 + 1], searchIndex * 2 + 1, binding.rightItem.root)
                }

                // The showcase footer sits at position 1 when rooms holds more than one entry and
                // at position 0 otherwise. It is shown only when showFooter is set.
                footerPos = if (rooms?.size ?: 0 > 1) 1 else 0
                val showcaseEntranceBinding = ShowcaseEntranceBinding.bind(binding.footerItem.root)
                // The footer never navigates by itself. Three entries post party-category events
                // under live_love/party, and three post tab relocations numbered 1, 2 and 3 on the
                // event bus. The listeners are set again each time this row binds.
                if (showFooter && position == footerPos) {
                    binding.footerItem.root.visibility = View.VISIBLE
                    showcaseEntranceBinding.ktvView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent("live_love", "party", PartyFragment.KTV_CATEGORY))
                    }
                    showcaseEntranceBinding.beautyView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent("live_love", "party", PartyFragment.BEAUTY_CATEGORY))
                    }
                    showcaseEntranceBinding.angelView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent("live_love", "party", PartyFragment.ANGEL_CATEGORY))
                    }
                    showcaseEntranceBinding.firstTabView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent(1))
                    }
                    showcaseEntranceBinding.thirdTabView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent(3))
                    }
                    showcaseEntranceBinding.secondTabView.setOnClickListener {
                        EventBusManager.post(RelocateTabEvent(2))
                    }
                } else {
                    binding.footerItem.root.visibility = View.GONE
                }
            }
            is ExclusiveViewHolder -> {
                val binding = ExclusiveBinding.bind(holder.itemView)
                // The exclusive row is loaded and sized only when setUnvisibleMode supplied a
                // non-empty URL.
                if (!StringUtils.isEmpty(exclusiveUrl)) {
                    ImageLoader.getInstance().load(context, binding.ivExclusive, exclusiveUrl, R.drawable.drawableExclusivePlaceholder)
                    // The row is the screen width minus 18dp on each side, and the stored screen
                    // width is used when the display metrics report 0. For example, a 1080px
                    // screen at density 3 gives 1080 - 2 × 54 = 972px.
                    val mScreenWidth = context.resources.displayMetrics.widthPixels
                    val screenWidth = (if (mScreenWidth == 0) {
                        PreferenceUtils.getScreenWidth(context)
                    } else {
                        mScreenWidth
                    }) - 2 * DensityUtils.dpToPx(18f)
                    holder.view.layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        leftMargin = DensityUtils.dpToPx(18f)
                        rightMargin = DensityUtils.dpToPx(18f)
                    }
                }
            }
        }
    }

    /**
     * Rows are inflated without a parent, so their XML root layout params are dropped. The
     * exclusive row therefore gets explicit params when it binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BANNER_TYPE -> BannerViewHolder(View.inflate(context, R.layout.layoutBannerItem, null))
            EXCLUSIVE_TYPE -> ExclusiveViewHolder(View.inflate(context, R.layout.layoutExclusiveItem, null))
            else -> RoomViewHolder(View.inflate(context, R.layout.layoutRoomItem, null))
        }
    }

    /**
     * Runs only when this adapter has been added as an observer of a lifecycle. It stops banner
     * auto-play on pause, onResume restarts it, and both do nothing before a banner row has been
     * bound.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (bannerHolder != null) {
            val binding = BannerBinding.bind(bannerHolder!!.itemView)
            binding.bannerView.stopPlay()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (bannerHolder != null) {
            val binding = BannerBinding.bind(bannerHolder!!.itemView)
            binding.bannerView.setAutoPlay()
        }
    }

    inner class RoomViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    inner class BannerViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    inner class ExclusiveViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Fills a text marker at slot 0 or a later slot. Slot 0 clears the left margin, pads both
     * sides by markerPadding and is marked selected. A later slot pulls the view 18dp left with a
     * negative margin and doubles its left padding, so at density 3 the left padding is 36px.
     * Padding and margin change only when the view has RelativeLayout params. In vest builds the
     * view is hidden.
     */
    private fun bindMarkerText(markerView: TextView, text: String?, position: Int) {
        LogUtils2.i(logTag, "setMarkerPlusNew:: position = $position， text = $text")
        markerView.visibility = if (VestAppUtils.isVestBuild()) View.GONE else View.VISIBLE
        val markerViewParams = markerView.layoutParams
        val markerViewLayoutParams = if (markerViewParams is RelativeLayout.LayoutParams) {
            markerViewParams
        } else {
            null
        }
        markerViewLayoutParams?.apply {
            markerView.setPadding(if (position == 0) {
                leftMargin = 0
                markerPadding
            } else {
                leftMargin = DensityUtils.dpToPx(-18f)
                markerPadding * 2
            }, 0, markerPadding, 0)
        }?.let {
            markerView.layoutParams = it
        }
        markerView.isSelected = position == 0
        markerView.text = text
        markerView.requestLayout()
        markerView.invalidate()
    }

    /**
     * Chooses the label text for one card. sex 0 reads invite_male, 1 reads invite_female and any
     * other value reads the host member. The room's exp value may then override that choice.
     */
    private fun getRoomLabel(room: VideoRoom, sex: Int): String? {
        var label: String?

        when (sex) {
            0 -> {
                label = room.invite_male?.member?.label
                // In exp A or B, a non-empty markers_plus list on the male guest replaces the
                // plain label with its first name.
                if (room.exp == "B" || room.exp == "A") {
                    if (room.invite_male?.member?.markers_plus?.size ?: 0 > 0) {
                        label = room.invite_male?.member?.markers_plus?.get(0)?.name
                    }
                }
            }
            1 -> {
                label = room.invite_female?.member?.label
                if (room.exp == "B" || room.exp == "A") {
                    if (room.invite_female?.member?.markers_plus?.size ?: 0 > 0) {
                        label = room.invite_female?.member?.markers_plus?.get(0)?.name
                    }
                }
            }
            else -> {
                label = room.member?.label
                if (room.exp == "B" || room.exp == "A") {
                    if (room.member?.markers_plus?.size ?: 0 > 0) {
                        label = room.member?.markers_plus?.get(0)?.name
                    }
                }
            }
        }

        // In exp C the label becomes the first non-empty value of distance, recent_user or
        // new_user, or empty if none is set.
        if (room.exp == "C") {
            label = if (!StringUtils.isEmpty(room.extra?.distance)) {
                room.extra?.distance.orEmpty()
            } else if (!StringUtils.isEmpty(room.extra?.recent_user)) {
                room.extra?.recent_user.orEmpty()
            } else if (!StringUtils.isEmpty(room.extra?.new_user)) {
                room.extra?.new_user.orEmpty()
            } else {
                ""
            }
        }

        // In exp D, audio rooms get 语音相亲 and unvisible rooms get 专属相亲; any other room keeps the
        // label chosen above.
        if (room.exp == "D") {
            when {
                room.isAudioBlindDate() -> {
                    label = "语音相亲"
                }
                room.unvisible -> {
                    label = "专属相亲"
                }
            }
        }

        return label
    }

    /**
     * Placeholder card for a room with no guest when the default-avatar setting is off. It shows
     * the blank image and a fixed text, and hides location, label, age and marker.
     */
    private fun bindBlankItem(item: View) {
        val binding = VideoItemHolder.bind(item)
        binding.tvLocation.visibility = View.GONE
        binding.ivAvatar.visibility = View.VISIBLE
        binding.layoutLabel.visibility = View.GONE
        binding.tvAge.visibility = View.GONE
        binding.ivAvatar.setImageResource(R.drawable.drawableRoomBlank)
        binding.tvName.setText(R.string.videoroom_no_online_long_video)
        binding.layoutMarker.visibility = View.GONE
    }

    /**
     * Draws one icon marker in layoutMarker and returns whether it did. For exp C with a distance,
     * the marker shows the distance text in place of the marker name. The method returns false
     * when the marker is null or lacks a name or icon URL and the room is not exp C. Exp C always
     * goes on to the drawing branch.
     */
    open fun bindMarker(item: View?, marker: Markers?, newMarker: Boolean, room: VideoRoom?): Boolean {
        LogUtils2.d(logTag, "setMarkers :: marker = $marker, newMarker:$newMarker")
        val binding = VideoItemHolder.bind(item!!)
        if (room != null && room.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) {
            binding.layoutMarker.visibility = View.VISIBLE
            binding.tvMarker.text = room.extra.distance
        } else {
            binding.layoutMarker.visibility = View.GONE
        }
        return if ((marker == null || StringUtils.isEmpty(marker.name) || StringUtils.isEmpty(marker.icon_url)) && room?.exp != "C") {
            false
        } else {
            binding.layoutMarker.visibility = View.VISIBLE
            binding.tvMarker.text = if (room?.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) room.extra.distance else marker?.name
            ImageLoader.getInstance().load(context, binding.ivMarker, marker?.icon_url)
            // A colour is parsed only after ColorUtils accepts it, since Color.parseColor throws
            // on bad input; the fallback is white text.
            if (ColorUtils.isValidHexColor(marker?.font_color)) {
                binding.tvMarker.setTextColor(Color.parseColor(marker?.font_color))
            } else {
                binding.tvMarker.setTextColor(Color.WHITE)
            }
            // New-style markers use their own drawable, no text margin and 3dp icon padding. Plain
            // markers get a 6dp text margin, no icon padding and the marker's bg_color, or a fixed
            // fallback colour.
            if (newMarker) {
                binding.layoutMarker.background = ContextCompat.getDrawable(context, R.drawable.drawableMarkerNew)
                setDistanceMargin(binding.tvMarker, 0f)
                DensityUtils.dpToPx(3f).let { dp ->
                    binding.ivMarker.setPadding(dp, dp, 0, dp)
                }
            } else {
                setDistanceMargin(binding.tvMarker, 6f)
                binding.ivMarker.setPadding(0, 0, 0, 0)
                if (ColorUtils.isValidHexColor(marker?.bg_color)) {
                    binding.layoutMarker.setNormalBackgroundColor(Color.parseColor(marker?.bg_color))
                } else {
                    binding.layoutMarker.setNormalBackgroundColor(Color.parseColor("#4d000000"))
                }
            }
            true
        }
    }

    /**
     * Sets up the icon marker and the second text marker for a card and returns true on each path
     * shown. Every call first resets both markers, because holders are recycled and would
     * otherwise keep another room's badges.
     */
    open fun bindMarkers(item: View?, room: VideoRoom?, markerPlus: List<Markers?>?, markers: Markers?): Boolean {
        val binding = VideoItemHolder.bind(item!!)
        binding.layoutMarker.visibility = View.GONE
        binding.tvSecondMarker.text = ""
        (binding.tvSecondMarker.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.leftMargin = 0
            binding.tvSecondMarker.layoutParams = layoutParams
        }
        binding.tvSecondMarker.setPadding(markerPadding, 0, markerPadding, 0)
        binding.tvSecondMarker.requestLayout()
        binding.tvSecondMarker.invalidate()
        binding.tvSecondMarker.visibility = View.GONE
        // A null room leaves both markers hidden.
        if (room == null) {
            return true
        }
        val hasInit: Boolean
        // hasInit records whether the exp-specific step filled a marker; it then decides whether a
        // later new-user text takes slot 0 or slot 1.
        when (room.exp) {
            "C" -> {
                if (!StringUtils.isEmpty(room.extra.distance)) {
                    // Exp C with a distance draws the first markers_plus entry in new style, and
                    // hasInit is that call's result.
                    hasInit = bindMarker(item, if ((markerPlus?.size ?: 0) > 0) markerPlus?.get(0) else null, true, room)
                } else {
                    // Exp C without a distance shows recent_user, or else new_user, as text at
                    // slot 0.
                    if (!StringUtils.isEmpty(room.extra.new_user) || !StringUtils.isEmpty(room.extra.recent_user)) {
                        binding.tvSecondMarker?.let {
                            var text: String? = null
                            if (!StringUtils.isEmpty(room.extra.recent_user)) {
                                text = room.extra.recent_user
                            } else {
                                text = room.extra.new_user
                            }
                            bindMarkerText(it, text, 0)
                        }
                    }
                    hasInit = true
                }
            }
            "D" -> {
                // Exp D shows no markers at all.
                return true
            }
            else -> {
                hasInit = true
            }
        }
        // For example, with exp B and markersPlus = [a full marker, 新人], the first marker is drawn
        // as an icon and bindMarker returns true, so 新人 goes to slot 1 with the negative margin.
        // If the first entry were itself 新人, it would be shown at slot 0 and the method would stop
        // there.
        if (markerPlus != null && markerPlus.isNotEmpty()) {
            val labelIndex: Int
            if (room.exp == "C") {
                labelIndex = if (hasInit) 1 else 0
            } else {
                if (NEW_USER_LABELS.contains(markerPlus[0]?.name)) {
                    bindMarkerText(binding.tvSecondMarker, markerPlus[0]?.name, 0)
                    return true
                }
                labelIndex = if (bindMarker(item, markerPlus[0], true, room) && hasInit) 1 else 0
            }
            //有两个标签且第二个标签是新人、 新月老、新红娘
            if (markerPlus.size == 2 && markerPlus[1] != null && NEW_USER_LABELS.contains(markerPlus[1]?.name)) {
                bindMarkerText(binding.tvSecondMarker, markerPlus[1]?.name, labelIndex)
            }
        }
        return true
    }

    open fun bindRoomItem(room: VideoRoom, pos: Int, item: View) {
        val binding = VideoItemHolder.bind(item)
        item.visibility = View.VISIBLE
        binding.layoutMarkers.removeAllViews()
        // The name set here is later overwritten by bindMemberData on every branch that calls it.
        binding.tvName.text = if (!StringUtils.isEmpty(room.name)) room.name + "!" else ""
        binding.layoutLiveTag.visibility = View.GONE
        binding.layoutLiveStatus.visibility = View.VISIBLE
        // Pink is the default status animation. Audio rooms switch to green and unvisible rooms to
        // purple, each with its own tip text.
        binding.svgStatus.setSvg("live_status_pink.svga")
        binding.tvStatus.text = ""
        if (room.isAudioBlindDate()) {
            binding.svgStatus.setSvg("live_status_green.svga")
            binding.tvStatus.text = context.getString(R.string.live_audio_blind_date_tips)
        } else if (room.unvisible) {
            binding.svgStatus.setSvg("live_status_purple.svga")
            binding.tvStatus.text = context.getString(R.string.live_exclusive_blind_date_tips)
        }
        binding.tvNotice.visibility = View.GONE
        binding.tvTag.visibility = View.GONE
        binding.tvSub.visibility = View.GONE
        // A viewer with sex 1 sees the male guest first, then the female guest. Every other
        // viewer, including one with no member, sees the female guest first. With no guest, the
        // host is shown if isDefaultAvatar allows it; otherwise the card is blanked. In every case
        // the chosen member is kept for the click handler.
        val liveMember = when {
            mCurrentMember != null && mCurrentMember.sex == 1 -> {
                when {
                    room.invite_male != null -> {
                        bindMemberData(room, 0, item, pos)
                        room.invite_male?.member
                    }
                    room.invite_female != null -> {
                        bindMemberData(room, 1, item, pos)
                        room.invite_female?.member
                    }
                    else -> {
                        if (isDefaultAvatar()) {
                            bindMemberData(room, 2, item, pos)
                        } else {
                            bindBlankItem(item)
                        }
                        room.member
                    }
                }
            }
            room.invite_female != null -> {
                bindMemberData(room, 1, item, pos)
                room.invite_female?.member
            }
            room.invite_male != null -> {
                bindMemberData(room, 0, item, pos)
                room.invite_male?.member
            }
            else -> {
                if (isDefaultAvatar()) {
                    bindMemberData(room, 2, item, pos)
                } else {
                    bindBlankItem(item)
                }
                room.member
            }
        }
        binding.ivCorner.visibility = View.GONE
        item.setOnClickListener {
            onRoomClick(it, room, liveMember)
        }
    }

    /**
     * Handles a card click. It reports the click, navigates to the join route in the non-unvisible
     * list, and opens the room only after an async live-state check of the host. It also records
     * the scene in preferences and tracking.
     */
    private fun onRoomClick(it: View?, room: VideoRoom, liveMember: LiveMember?) {
        reportSensorsEvent(room, "点击", if (room.room_id == currentRoomId) {
            "直播态"
        } else {
            ""
        })
        if (!unvisibleVideo) {
            DotReporter.getInstance().report("/video_room/join", DotApiModel().page("list_3xq").recom_id(room.recom_id))
        }
        // Nothing is opened while LiveStateHolder reports live. The host check's result arrives
        // later through the callback.
        if (!LiveStateHolder.isInRoomOrLive()) {
            //获取主播的直播状态
            LiveRouter.checkLiveState(room.member?.member_id, object : Callback2<LiveState> {
                override fun onResult(liveState: LiveState) {
                    if (liveState.isLive()) { //主播正在直播
                        val mode = liveState.getMode()
                        // Before opening, audio_mic_flag is aligned with the scene the host is in.
                        // A party-scene room without audience audio permission gets 3, and a plain
                        // video room that has that permission gets 2.
                        if (mode == LiveStatus.SceneType.VIDEO_ROOM_ON_PARTY.value) {
                            if (!room.hasAudienceAudioMicPermission()) {
                                room.audio_mic_flag = 3
                            }
                        } else if (mode == LiveStatus.SceneType.VIDEO_ROOM.value) {
                            if (room.hasAudienceAudioMicPermission()) {
                                room.audio_mic_flag = 2
                            }
                        }
                        room.let {
                            // The source passed on is list_3xq in the normal list and list_zs in
                            // unvisible mode.
                            LiveRouter.startVideoRoom(context, room, VideoRoomExt.build(fromTag)
                                .from(if (!unvisibleVideo) "list_3xq" else "list_zs")
                                .sourceMemberId(liveMember?.member_id).setFromType(enterRoomType.ifEmpty { "找对象页面" }).setFromSource(3)
                                .setRecomId(room.recom_id).setExpId(room.expId).setRId(room.rid))
                        }

                    } else { // 主播直播已结束
                        // If the host is no longer live, the card is removed so the list stops
                        // offering it.
                        ToastUtil.show(R.string.live_ended)
                        room.room_id?.let { removeRoom(it) }
                    }
                }
            })
        }
        // Unless the find-more tag was set, fromTag becomes 找对象-相亲- followed by the name of the
        // find tab whose category equals mCategory. When several tabs match, the last one wins.
        if (findMoreTag != LiveEnterType.LiveEnterTypeValue.BLINDDTAE_FINDMORE.value) {
            LiveEnterType.setEnterType(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
            FindTabCache.instance.findTabs?.forEach {
                if (it.category == mCategory) {
                    fromTag = "找对象-相亲-${it.name}"
                }
            }
        }
        // Stores the room id under the apply-mic scene key so a later mic request can be tied to
        // this entry.
        PreferenceUtils.saveScene(context, "pref_key_save_apply_mic_scene", room.room_id, EventTrack.EventKey.MAIN_CUPID)
        EventTrack.EventTracker.getInstance().setCurrentKey(EventTrack.EventKey.MAIN_CUPID)
    }

    /**
     * Fills avatar, name, age, location, markers and waiting text for one card. It also overwrites
     * the shared memberName, ageText, location and avatarUrl fields, so the getters return the
     * values of the card bound last.
     */
    open fun bindMemberData(room: VideoRoom, sex: Int, item: View, position: Int) {
        // True when the viewer's opposite-sex seat is empty: a sex 1 viewer with no female guest,
        // or a sex 0 viewer with no male guest.
        val showWatingLabel = mCurrentMember != null && (((mCurrentMember.sex == 1) && (room.invite_female == null)) || ((mCurrentMember.sex == 0) && (room.invite_male == null)))
        // recommend_matchmaker == 1 forces the host member whatever seat was requested.
        val member: LiveMember? = when {
            room.recommend_matchmaker == 1 -> room.member
            sex == 0 -> room.invite_male?.member
            sex == 1 -> room.invite_female?.member
            else -> room.member
        }

        val binding = VideoItemHolder.bind(item)

        val label = member?.label
        val markers = member?.markers
        val markersPlus = member?.markers_plus

        memberName = (if (!StringUtils.isEmpty(member?.nickname)) member?.nickname + " " else "")
        ageText = if (!StringUtils.isNull(member?.age) && member?.age != 0) member?.age.toString().plus("岁 ") else ""

        if (!StringUtils.isEmpty(member?.location)) {
            location = member?.location
        } else {
            location = ""
        }

        if (member != null && !StringUtils.isEmpty(member.avatar_url)) {
            avatarUrl = member.avatar_url
        } else {
            avatarUrl = ""
        }
        binding.tvWaiting.visibility = View.GONE
        binding.ivAvatar.visibility = View.VISIBLE
        ImageLoader.getInstance().load(context, binding.ivAvatar, avatarUrl, R.drawable.drawableAvatarDefault)

        binding.layoutLabel.visibility = View.VISIBLE
        // 昵称中去掉"红娘"或"月老"
        if (sex == 2 && !StringUtils.isEmpty(memberName)) {
            if (memberName?.contains("红娘") == true) {
                memberName = memberName?.replace("红娘", "")
            } else if (memberName?.contains("月老") == true) {
                memberName = memberName?.replace("月老", "")
            }
        }
        // Names longer than six characters are cut and get an ellipsis. memberName ends with the
        // space added above, so a seven-letter nickname is eight characters long and shows as its
        // first six plus "...".
        binding.tvName.text = if ((memberName?.length ?: 0) > 6) {
            memberName?.substring(0, 6) + "..."
        } else {
            memberName
        }

        if (!StringUtils.isEmpty(ageText)) {
            binding.tvAge.visibility = View.VISIBLE
            binding.tvAge.text = ageText
        } else {
            binding.tvAge.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(location)) {
            binding.tvLocation.visibility = View.VISIBLE
            binding.tvLocation.text = location
        } else {
            binding.tvLocation.visibility = View.GONE
        }

        binding.layoutMarker.visibility = View.GONE
        // If no marker was drawn, a plain label is shown with the 萌新 icon when it equals 萌新 and
        // with the other label icon otherwise.
        if (!bindMarkers(item, room, markersPlus, markers)) {
            if (!StringUtils.isEmpty(label)) {
                if ("萌新" == label) {
                    binding.layoutMarker.visibility = View.VISIBLE
                    binding.tvMarker.text = label
                    binding.ivMarker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawableLabelNew))
                } else {
                    binding.layoutMarker.visibility = View.VISIBLE
                    binding.tvMarker.text = label
                    binding.ivMarker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawableLabelOther))
                }
            }
        }

        // The label row is hidden again and tvAge shows location and age together. For example,
        // location 北京 and ageText 25岁 give "北京 25岁 ".
        binding.layoutLabel.visibility = View.GONE
        var ageSexText = ""
        if (!StringUtils.isEmpty(location)) {
            ageSexText += location + " "
        }
        if (!StringUtils.isEmpty(ageText)) {
            ageSexText += ageText
        }
        binding.tvAge.text = ageSexText
        binding.tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorLabelMain))
        (binding.tvName.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtils.dpToPx(8f)
        (binding.tvAge.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtils.dpToPx(8f)
        (binding.tvAge.layoutParams as RelativeLayout.LayoutParams).bottomMargin = DensityUtils.dpToPx(4f)


        LogUtils2.i(logTag, "setMemberData :: showWatingLabel = $showWatingLabel, mIsTabVideoList = $mIsTabVideoList")
        // In the tab list the waiting line shows 等待 for an empty opposite-sex seat, 语音连麦中 for
        // rooms with audio mic permission, or both joined by a space.
        if (mIsTabVideoList) {
            binding.tvWaiting.visibility = if (showWatingLabel || room.hasAudioMicPermission()) View.VISIBLE else View.GONE
            val waitingText = if (showWatingLabel) "等待" else ""
            val separator = if (showWatingLabel) " " else ""
            binding.tvWaiting?.text = if (room.hasAudioMicPermission()) waitingText + separator + "语音连麦中" else waitingText
        } else {
            binding.tvWaiting.visibility = View.GONE
        }
    }

    /**
     * These flags change which positions are special rows and how rows map to rooms. The adapter
     * does not notify itself, so the caller must refresh the list.
     */
    fun setUnvisibleMode(isUnvisibleVideo: Boolean, exclusiveUrl: String?, showExclusiveBanner: Boolean) {
        this.unvisibleVideo = isUnvisibleVideo
        this.exclusiveUrl = exclusiveUrl
        this.showExclusiveBanner = showExclusiveBanner
    }

    fun isUnvisibleVideo(): Boolean {
        return unvisibleVideo
    }

    /**
     * A missing configuration or field counts as 1, so the host fallback is used by default.
     */
    private fun isDefaultAvatar(): Boolean {
        return (configuration?.video_room_list_default_avatar ?: 1) == 1
    }

    /**
     * Sends one LiveCardModel tracking event and returns whether it did. Nothing is sent for a
     * null room, before setStarted(true), or when the tracker's current tab name does not match
     * the mode.
     */
    open fun reportSensorsEvent(videoRoom: VideoRoom?, operation: String, liveCardStatus: String?): Boolean {
        if (videoRoom == null || !started) {
            return false
        }
        // Unvisible mode reports only on 专属tab; normal mode reports only on 相亲tab or 好友脚印_视频相亲.
        if (unvisibleVideo && SensorsTracker.tracker.tabName?.equals("专属tab") != true) {
            return false
        } else if (!unvisibleVideo && "相亲tab" != SensorsTracker.tracker.tabName && "好友脚印_视频相亲" != SensorsTracker.tracker.tabName) {
            return false
        }

        val label = getLabel(videoRoom)
        val lableType = if (!StringUtils.isEmpty(label)) {
            if ("萌新" == label) "萌新" else label
        } else {
            ""
        }
        LogUtils2.i(logTag, "sensorsEventReport :: id=${videoRoom.room_id} label = $label, lable_type = $lableType")
        SensorsTracker.trackLiveCard(LiveCardModel().apply {
            live_card_operation_type = operation
            live_card_user_id = videoRoom.getSourceIdWithMatchMaker(context)
            live_card_cupid_id = videoRoom.member.let { cupid -> if (cupid != null) cupid.member_id else "" }
            live_card_city = videoRoom.getLocation(context)
            live_card_live_type = videoRoom.getdotPage()
            this.card_user_live_id = videoRoom.room_id
            live_card_user_age = videoRoom.getAge(context)
            live_card_noncestr = videoRoom.request_id
            live_card_recomid = videoRoom.recom_id
            heterosexual_guest_id = videoRoom.getOppositeGenderId(context)
            live_card_exp_id = videoRoom.expId
            this.lable_type = lableType
            live_card_status = liveCardStatus
            is_with_distiance = !StringUtils.isEmpty(videoRoom.getDistance(context))
            live_type = if (videoRoom.hasAudioMicPermission()) "语音连线" else ""
            recom_id = videoRoom.recom_id
            trace_id = LiveRoomUtils.createTraceId()
        }.also { liveCardModel ->
            if (mIsTabVideoList && !StringUtils.isEmpty(mCategory)) {
                liveCardModel.run {
                    var typeNames: ArrayList<String>? = null
                    var types: ArrayList<String>? = null
                    when {
                        LiveVideoFragment.TYPES_A.contains(mCategory) -> {
                            types = LiveVideoFragment.TYPES_A
                            typeNames = LiveVideoFragment.NAMES_A
                        }
                        LiveVideoFragment.TYPES_B.contains(mCategory) -> {
                            types = LiveVideoFragment.TYPES_B
                            typeNames = LiveVideoFragment.NAMES_B
                        }
                    }
                    types?.let {
                        recommend_type = typeNames?.get(it.indexOf(mCategory))
                    }
                }
            }
        })
        return true
    }

    fun setAgeText(ageText: String?) {
        this.ageText = ageText
    }

    fun setAvatarUrl(url: String?) {
        avatarUrl = url
    }

    /**
     * Used the next time the banner row binds.
     */
    fun setBannerList(bannerModelList: ArrayList<BannerModel>) {
        bannerList = bannerModelList
    }

    fun setCategory(category: String) {
        mCategory = category
    }

    /**
     * Marks the room whose preview plays (its live-state exposure went out) as the current room, so
     * a click on it is reported as 直播态.
     */
    fun markExposed(roomId: String?) {
        currentRoomId = roomId ?: ""
    }

    /** Entry type the list's page hands in; when set it replaces 找对象页面 as the rooms' from type. */
    fun setEnterRoomType(type: String) {
        enterRoomType = type
    }

    /**
     * Also replaces fromTag, and while it equals BLINDDTAE_FINDMORE, onRoomClick leaves fromTag
     * alone.
     */
    fun setFindMoreTag(findMoreTag: String) {
        this.findMoreTag = findMoreTag
        this.fromTag = findMoreTag
    }

    fun setLocation(location: String?) {
        this.location = location
    }

    fun getAgeText(): String? {
        return ageText
    }

    fun getAvatarUrl(): String? {
        return avatarUrl
    }

    fun getCurrentMember(): CurrentMember? {
        return mCurrentMember
    }

    fun getBannerType(): Int {
        return BANNER_TYPE
    }

    fun getExclusiveType(): Int {
        return EXCLUSIVE_TYPE
    }

    /**
     * Label used for tracking. It follows the same seat priority as bindRoomItem, using
     * getRoomLabel for the chosen seat.
     */
    open fun getLabel(room: VideoRoom): String {
        val label = if (mCurrentMember != null && mCurrentMember.sex == 1) {
            when {
                room.invite_male != null -> getRoomLabel(room, 0)
                room.invite_female != null -> getRoomLabel(room, 1)
                isDefaultAvatar() -> getRoomLabel(room, 2)
                else -> ""
            }
        } else {
            when {
                room.invite_female != null -> getRoomLabel(room, 1)
                room.invite_male != null -> getRoomLabel(room, 0)
                isDefaultAvatar() -> getRoomLabel(room, 2)
                else -> ""
            }
        }
        // Exp C with no distance, new_user or recent_user reports extra.role instead, or empty.
        if (room.exp == "C" && StringUtils.isEmpty(room.extra.distance) &&
                StringUtils.isEmpty(room.extra.new_user) &&
                StringUtils.isEmpty(room.extra.recent_user)
        ) {
            return room.extra?.role ?: ""
        }
        return label ?: ""
    }

    fun getFromTag(): String {
        return fromTag
    }

    fun getLocation(): String? {
        return location
    }

    fun getCategory(): String? {
        return mCategory
    }

    fun getMemberName(): String? {
        return memberName
    }

    fun isStarted(): Boolean {
        return started
    }

    fun setMemberName(memberName: String?) {
        this.memberName = memberName
    }

    fun setBannerShown(show: Boolean) {
        // Vest builds never show the banner, whatever the caller asks.
        bannerVisible = if (VestAppUtils.isVestBuild()) false else show
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
    }

    fun setStarted(started: Boolean) {
        this.started = started
    }

    /**
     * 入参 dp
     */
    open fun setDistanceMargin(item: TextView?, leftMarginDp: Float) {
        (item?.layoutParams as? LinearLayout.LayoutParams)?.let {
            // Changes the margin only when the view has LinearLayout params; otherwise the call
            // does nothing.
            it.leftMargin = DensityUtils.dpToPx(leftMarginDp)
            item?.layoutParams = it
            LogUtils2.i(logTag, "item?.layout_distance?.layoutParams set to ${leftMarginDp}f")
        }
    }

    /**
     * Removes the first room with this id and redraws the whole list, since every later card
     * shifts to another row or half.
     */
    private fun removeRoom(roomId: String) {
        rooms?.forEachIndexed { index, videoRoom ->
            if (videoRoom.room_id == roomId) {
                rooms?.removeAt(index)
                notifyDataSetChanged()
                // This non-local return ends removeRoom right after the removal, so the loop never
                // continues over the changed list.
                return
            }
        }
    }
}
