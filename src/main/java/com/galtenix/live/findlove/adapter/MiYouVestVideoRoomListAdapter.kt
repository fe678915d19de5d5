/*
 * Backs a RecyclerView grid of live video-room cards, one card per VideoRoom in a mutable list.
 * onBindViewHolder hands each room to bindItem, which resets the recycled card and then fills it
 * through bindMemberInfo, bindMarkerPlus, bindMarkers and setMarkerText. bindItem also picks the
 * displayed guest by the viewer's sex and attaches the click handler. On click, the card is
 * reported through sensorsEventReport and a dot event, the host's live state is checked, and the
 * app either joins the room or drops the card. Per-bind scratch fields are shared across these
 * calls, and sourceLabel, categoryStr and started must be set before clicks and reports use them.
 */
package com.galtenix.live.findlove.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback.Callback2
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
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
import common.DensityUtils
import dot.DotReporter
import scene.EventTrack
import liveenter.LiveEnterType
import findtab.FindTabCache
import livestate.LiveStateHolder
import me.daltavia.R
import zj.SensorsTracker
import util.StringUtils
import toast.ToastUtil
import uikit.ColorUtils
import java.util.ArrayList

open class MiYouVestVideoRoomListAdapter(private val context: Context, private var roomList: ArrayList<VideoRoom>?, private var isTabVideoList: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {
    private val spanCount: Int = 4
    /**
     * Read once at construction; its sex decides whether a male or a female guest is preferred on
     * every card and in every report.
     */
    private val currentMember: CurrentMember? = ExtCurrentMember.mine(context)
    private val configuration: ConfigurationModel? = PreferenceUtils.getConfig(context)
    private val tag: String = MiYouVestVideoRoomListAdapter::class.java.simpleName
    /**
     * Stored only by setExclusiveInfo together with showExclusiveBanner.
     */
    private var exclusiveUrl: String? = ""
    /**
     * Setting the scene also overwrites sourceLabel, so a later assignment to the scene discards
     * the tab-based label built in the click handler.
     */
    var blindDateScene: String = ""
        set(value) {
            field = value
            sourceLabel = value.toString()
        }
    private val markerPadding: Int = DensityUtils.dp2px(6f)
    var currentRoomId: String = ""
    /**
     * Passed as the source into VideoRoomExt when joining; the click handler may replace it with a
     * label built from the matching find-tab name.
     */
    var sourceLabel: String = LiveEnterType.LiveEnterTypeValue.OTHER.value
        private set

    /**
     * Scratch values written on every bindMemberInfo call and read only within that call, so they
     * hold the last bound card's data.
     */
    private var displayName: String? = null
    private var ageText: String? = null
    private var location: String? = null
    private var avatarUrl: String? = null
    private var unvisibleVideo = false
    private var showExclusiveBanner = false
    var categoryStr: String? = null

    /**
     * Treats a missing configuration or a missing field as 1, so the default-avatar path is on
     * unless the configuration sets another value.
     */
    private val isDefaultAvatarEnabled get() = (configuration?.video_room_list_default_avatar ?: 1) == 1

    var bannerModelList: ArrayList<BannerModel>? = null
    var showBanner: Boolean = false
        set(value) {
            // Any true value is forced to false when running as the vest app.
            field = value && !VestAppUtils.isVestApp()
        }

    // 是否挂载/可用
    var started = false

    /**
     * A null room list shows as an empty grid rather than failing.
     */
    override fun getItemCount() = roomList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtils2.d(tag, "onBindViewHolder :: position = $position")

        // onCreateViewHolder only ever builds ItemViewHolder, so this branch runs for every
        // position and the position is taken to be inside the list.
        if (holder is ItemViewHolder) {
            val room = roomList!![position]
            val item = holder.getItemView().findViewById<View>(R.id.item_video_room)!!
            bindItem(room, position, item)
        }
    }

    /**
     * Thin wrapper so bind code can reach the inflated card root through getItemView.
     */
    inner class ItemViewHolder(private val holderView: View) : RecyclerView.ViewHolder(holderView) {
        fun getItemView(): View {
            return holderView
        }
    }

    /**
     * The unvisible flag switches the click's "from" value between "list_3xq" and "list_zs" and
     * suppresses the join dot report; reports then require the exclusive-tab page.
     */
    fun setExclusiveInfo(isUnvisibleVideo: Boolean, exclusiveUrl: String?, showExclusiveBanner: Boolean) {
        unvisibleVideo = isUnvisibleVideo
        this.exclusiveUrl = exclusiveUrl
        this.showExclusiveBanner = showExclusiveBanner
    }

    fun getUnvisibleVideo() = unvisibleVideo

    /**
     * Removes only the first room whose id matches; the return exits removeRoom at once, so
     * iteration never continues over the list after it has shrunk. An unknown id or a null list
     * changes nothing.
     */
    fun removeRoom(roomId: String) {
        roomList?.forEachIndexed { index, room ->
            if (room.room_id == roomId) {
                roomList?.removeAt(index)
                // A full refresh rebinds every visible card, not only the cards after the removed
                // index.
                notifyDataSetChanged()
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, and a single layout is used because the adapter has only one
        // view type.
        val view = View.inflate(context, R.layout.item_miyou_vest_video_room, null) //加载item布局
        return ItemViewHolder(view)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * 根据性别和实验分组返回卡片的标签
     */
    private fun getLabelText(room: VideoRoom, sex: Int): String? {
        // Sex 0 reads the male guest, 1 the female guest, and any other value the host member; the
        // experiment branches below may overwrite this.
        var label: String? =
                when (sex) {
                    0 -> room.invite_male?.member?.label
                    1 -> room.invite_female?.member?.label
                    else -> room.member?.label
                }
        // For experiments A and B, the male guest's first markers_plus name wins whenever that
        // list is non-empty, whatever sex was requested.
        if ("B" == room.exp || "A" == room.exp) {
            if ((room.invite_male?.member?.markers_plus?.size ?: 0) > 0) {
                label = room.invite_male?.member?.markers_plus?.get(0)?.name
            }
        }
        // Experiment C takes the first non-empty value in the order distance, recent_user,
        // new_user, else an empty string; for example, an empty distance with recent_user "x"
        // yields "x".
        if ("C" == room.exp) {
            label = if (!StringUtils.isEmpty(room.extra?.distance))
                room.extra?.distance
            else if (!StringUtils.isEmpty(room.extra?.recent_user))
                room.extra?.recent_user
            else if (!StringUtils.isEmpty(room.extra?.new_user))
                room.extra?.new_user
            else
                ""
        }
        // Experiment D keeps the earlier label unless the room is an audio blind date or
        // unvisible; the audio check is tested first.
        if ("D" == room.exp) {
            if (room.isAudioBlindDate()) {
                label = "语音连麦"
            } else if (room.unvisible) {
                label = "专属连麦"
            }
        }
        return label
    }

    open fun bindMemberInfo(room: VideoRoom, sex: Int, item: View, position: Int) {
        // True when the viewer has sex 1 and no female guest has joined, or has sex 0 and no male
        // guest has joined; it drives the waiting text at the end.
        val showWatingLabel: Boolean = (currentMember?.sex == 1 && room.invite_female == null) ||
                (currentMember?.sex == 0 && room.invite_male == null)
        // Rooms with recommend_matchmaker 1 always show the host, whatever sex was requested.
        val member = if (room.recommend_matchmaker == 1) {
            room.member
        } else {
            if (sex == 0) {
                room.invite_male?.member
            } else if (sex == 1) {
                room.invite_female?.member
            } else {
                room.member
            }
        }

        val label = member?.label
        val markers = member?.markers
        val markersPlus = member?.markers_plus

        // The trailing spaces on the name and the age are part of the text, so the joined key info
        // counts them; the name cut below does not.
        displayName = if (!StringUtils.isEmpty(member?.nickname)) "${member?.nickname} " else ""
        // A missing age or an age of exactly 0 produces no age text; any other value is shown with
        // the age suffix and a space.
        ageText = if (member?.age == null || member?.age == 0) "" else "${member?.age}岁 "
        location = if (!StringUtils.isEmpty(member?.location)) member?.location else ""
        avatarUrl = if (member != null && !StringUtils.isEmpty(member.avatar_url)) member.avatar_url else ""
        item.findViewById<TextView>(R.id.text_waiting_label)!!.visibility = View.GONE
        item.findViewById<ImageView>(R.id.image_avatar)!!.visibility = View.VISIBLE
        ImageLoader.getInstance().loadWithPlaceholder(context, item.findViewById(R.id.image_avatar), avatarUrl, R.drawable.img_avatar_placeholder)
        item.findViewById<LinearLayout>(R.id.layout_member_info)!!.visibility = View.VISIBLE

        // 去掉昵称中的红娘、月老字样
        if (sex == 2 && !StringUtils.isEmpty(displayName)) {
            if (displayName?.contains("红娘") == true) {
                displayName = displayName?.replace("红娘", "")
            } else if (displayName?.contains("月老") == true) {
                displayName = displayName?.replace("月老", "")
            }
        }
        // The name is cut to four characters plus an ellipsis; the trailing space is not counted,
        // so "Anna " is shown whole.
        item.findViewById<TextView>(R.id.text_name)!!.text = if ((displayName?.trimEnd()?.length ?: 0) > 4) {
            "${displayName?.substring(0, 4)}..."
        } else {
            displayName
        }
        if (!StringUtils.isEmpty(ageText)) {
            item.findViewById<TextView>(R.id.text_age)!!.visibility = View.VISIBLE
            item.findViewById<TextView>(R.id.text_age)!!.text = ageText
        } else {
            item.findViewById<TextView>(R.id.text_age)!!.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(location)) {
            item.findViewById<TextView>(R.id.text_location)!!.visibility = View.VISIBLE
            item.findViewById<TextView>(R.id.text_location)!!.text = location
        } else {
            item.findViewById<TextView>(R.id.text_location)!!.visibility = View.GONE
        }
        // The marker area is hidden first, so a recycled card never keeps the previous room's
        // marker.
        item.findViewById<StateLinearLayout>(R.id.layout_marker)!!.visibility = View.GONE
        if (!bindMarkerPlus(item, room, markersPlus, markers)) {
            // 没有标签时显示成员自身的标签
            if (!StringUtils.isEmpty(label)) {
                if ("萌新" == label) {
                    item.findViewById<StateLinearLayout>(R.id.layout_marker)!!.visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.text_marker)!!.text = "$label"
                    item.findViewById<ImageView>(R.id.image_marker_icon)!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_label_new))
                } else {
                    item.findViewById<StateLinearLayout>(R.id.layout_marker)!!.visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.text_marker)!!.text = "$label"
                    item.findViewById<ImageView>(R.id.image_marker_icon)!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_label))
                }
            }
        }
        // The member-info block is hidden again here, and text_age is reused to hold location then
        // age; e.g. location "Beijing" and age 25 give "Beijing 25岁 ".
        item.findViewById<LinearLayout>(R.id.layout_member_info)!!.visibility = View.GONE
        var fullKeyInfo = if (!StringUtils.isEmpty(location)) "$location " else ""
        fullKeyInfo = if (!StringUtils.isEmpty(ageText)) "$fullKeyInfo$ageText" else fullKeyInfo
        item.findViewById<TextView>(R.id.text_age)!!.text = fullKeyInfo
        // Sizes, colour and margins are set on every bind because recycled views keep whatever an
        // earlier bind applied.
        item.findViewById<TextView>(R.id.text_age)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        item.findViewById<TextView>(R.id.text_name)!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        item.findViewById<TextView>(R.id.text_name)!!.setTextColor(ContextCompat.getColor(context, R.color.name_text_color))
        // These casts require text_name and text_age to sit directly inside a RelativeLayout in
        // the item layout, or binding throws.
        item.findViewById<TextView>(R.id.text_name)!!.layoutParams.let {
            (it as RelativeLayout.LayoutParams).leftMargin = display.DensityUtils.dp2px(context, 8f)
        }
        item.findViewById<TextView>(R.id.text_age)!!.layoutParams.let {
            (it as RelativeLayout.LayoutParams).leftMargin = display.DensityUtils.dp2px(context, 8f)
        }
        item.findViewById<TextView>(R.id.text_age)!!.layoutParams.let {
            (it as RelativeLayout.LayoutParams).bottomMargin = display.DensityUtils.dp2px(context, 4f)
        }
        LogUtils2.i(tag, "setMemberData :: showWatingLabel = $showWatingLabel, mIsTabVideoList = $isTabVideoList")
        // Only in the tab video list: waiting alone shows "等待"; audio mic alone shows "语音连麦中";
        // both give "等待 语音连麦中"; with neither, the label is hidden.
        if (isTabVideoList) {
            item.findViewById<TextView>(R.id.text_waiting_label)!!.visibility = if (showWatingLabel || room.hasAudioMicPermission()) View.VISIBLE else View.GONE
            var prefix = if (showWatingLabel) "等待" else ""
            var infix = if (showWatingLabel) " " else ""
            (item.findViewById(R.id.text_waiting_label) as TextView?)?.run {
                text = if (room.hasAudioMicPermission()) prefix + infix + "语音连麦中" else prefix
            }
        } else {
            item.findViewById<TextView>(R.id.text_waiting_label)!!.visibility = View.GONE
        }
    }

    /**
     * Used when no guest is present and the default-avatar option is off: a default avatar with
     * the no-mic name replaces all member details.
     */
    private fun showEmptyState(item: View) {
        item.findViewById<TextView>(R.id.text_location)!!.visibility = View.GONE
        item.findViewById<ImageView>(R.id.image_avatar)!!.visibility = View.VISIBLE
        item.findViewById<LinearLayout>(R.id.layout_member_info)!!.visibility = View.GONE
        item.findViewById<TextView>(R.id.text_age)!!.visibility = View.GONE
        item.findViewById<ImageView>(R.id.image_avatar)!!.setImageResource(R.drawable.img_default_avatar)//默认头像
        item.findViewById<TextView>(R.id.text_name)!!.setText(R.string.temporarily_no_mic)
        item.findViewById<StateLinearLayout>(R.id.layout_marker)!!.visibility = View.GONE
    }

    /**
     * Changes the margin only when the view's params are LinearLayout params; other param types or
     * a null view leave it untouched.
     */
    open fun setTextLeftMargin(item: TextView?, leftMarginDp: Float) {
        val layoutParams = item?.layoutParams
        val leftMarginLayoutParams = if (layoutParams is LinearLayout.LayoutParams) layoutParams else null
        leftMarginLayoutParams?.run {
            leftMargin = DensityUtils.dp2px(leftMarginDp)
            item?.layoutParams = this
            LogUtils2.i(tag, "item?.layout_distance?.layoutParams set to ${leftMarginDp}f")
        }
    }

    /**
     * Mirrors bindItem's choice of displayed guest so the reported label matches the card: viewers
     * with sex 1 prefer the male guest, all others the female guest.
     */
    open fun getRoomLabel(room: VideoRoom): String {
        val label =
                if (currentMember?.sex == 1) {
                    when {
                        room.invite_male != null -> getLabelText(room, 0)
                        room.invite_female != null -> getLabelText(room, 1)
                        else -> if (isDefaultAvatarEnabled) getLabelText(room, 2) else ""
                    }
                } else {
                    when {
                        room.invite_female != null -> getLabelText(room, 1)
                        room.invite_male != null -> getLabelText(room, 0)
                        else -> if (isDefaultAvatarEnabled) getLabelText(room, 2) else ""
                    }
                }
        // For experiment C with distance, new_user and recent_user all empty, the room's role
        // replaces the label, or an empty string when role is null.
        return if ("C" == room.exp && StringUtils.isEmpty(room.extra.distance) && StringUtils.isEmpty(room.extra.new_user) && StringUtils.isEmpty(room.extra.recent_user)) {
            room.extra?.role ?: ""
        } else label ?: ""
    }

    /**
     * Returns true only when it drew a marker, meaning a marker with both name and icon, or any
     * experiment C room; callers use that to shift the second tag.
     */
    open fun bindMarkers(item: View?, marker: Markers?, newMarker: Boolean, room: VideoRoom?): Boolean {
        LogUtils2.d(tag, "setMarkers :: marker = $marker, newMarker:$newMarker")

        // For experiment C the distance is shown first, and the block below keeps it in place of
        // the marker name.
        if (room?.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) {
            item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.visibility = View.VISIBLE
            item?.findViewById<TextView>(R.id.text_marker)?.text = room.extra.distance
        } else {
            item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.visibility = View.GONE
        }

        // Experiment C enters this branch even with a null marker, so the icon load and colours
        // run with null values.
        if ((marker != null && !StringUtils.isEmpty(marker.name) && !StringUtils.isEmpty(marker.icon_url)) || room?.exp == "C") {
            item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.visibility = View.VISIBLE
            item?.findViewById<TextView>(R.id.text_marker)?.text = if (room?.exp == "C" && !StringUtils.isEmpty(room.extra.distance)) room.extra.distance else marker?.name
            ImageLoader.getInstance().load(context, item?.findViewById(R.id.image_marker_icon), marker?.icon_url)
            if (ColorUtils.isValidHexColor(marker?.font_color)) {
                item?.findViewById<TextView>(R.id.text_marker)?.setTextColor(Color.parseColor(marker?.font_color))
            } else {
                // -0x1 is the ARGB int 0xFFFFFFFF, opaque white, used whenever font_color is not a
                // valid hex colour.
                item?.findViewById<TextView>(R.id.text_marker)?.setTextColor(-0x1)
            }
            // The new style uses a drawable background, no text margin and a 3dp icon inset on all
            // sides except the right.
            if (newMarker) {
                item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.background = ContextCompat.getDrawable(context, R.drawable.bg_marker_new)
                setTextLeftMargin(item?.findViewById<TextView>(R.id.text_marker), 0f)
                val iconPadding = DensityUtils.dp2px(3f)
                item?.findViewById<ImageView>(R.id.image_marker_icon)?.setPadding(iconPadding, iconPadding, 0, iconPadding)
            } else {
                setTextLeftMargin(item?.findViewById<TextView>(R.id.text_marker), 6f)
                item?.findViewById<ImageView>(R.id.image_marker_icon)?.setPadding(0, 0, 0, 0)
                if (ColorUtils.isValidHexColor(marker?.bg_color)) {
                    item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.setNormalBackgroundColor(Color.parseColor(marker?.bg_color))
                } else {
                    // Without a valid bg_color, the background falls back to black at alpha 0x4d,
                    // so it is semi-transparent.
                    item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.setNormalBackgroundColor(Color.parseColor("#4d000000"))
                }
            }
            return true
        }

        return false
    }

    /**
     * Resets both marker views before drawing, since cards are recycled. Every path returns true,
     * including null item or null room, which return right after the reset.
     */
    open fun bindMarkerPlus(item: View?, room: VideoRoom?, markerPlus: List<Markers?>?, markers: Markers?): Boolean {
        item?.findViewById<StateLinearLayout>(R.id.layout_marker)?.visibility = View.GONE
        item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.text = ""
        val markerPlusText = item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)
        val markerParams = if (markerPlusText?.layoutParams is RelativeLayout.LayoutParams) {
            markerPlusText.layoutParams as RelativeLayout.LayoutParams
        } else {
            null
        }
        markerParams?.run {
            leftMargin = 0
            item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.layoutParams = this
        }
        item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.setPadding(markerPadding, 0, markerPadding, 0)
        item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.requestLayout()
        item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.invalidate()
        item?.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.visibility = View.GONE
        if (item == null) {
            return true
        }
        if (room == null) {
            return true
        }
        var bindLabel = true
        // Experiment C with a distance shows the first markers_plus entry with the distance;
        // otherwise recent_user is preferred over new_user in the plus text view at slot 0.
        if ("C" == room.exp) {
            if (!StringUtils.isEmpty(room.extra.distance)) {
                // bindLabel records whether this first tag drew, so the second tag starts at slot
                // 1 only when the first one took slot 0.
                bindLabel = bindMarkers(item, if ((markerPlus?.size ?: 0) > 0) markerPlus!![0] else null, true, room)
            } else {
                if (!StringUtils.isEmpty(room.extra.new_user) || !StringUtils.isEmpty(room.extra.recent_user)) {
                    item.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.let { labelView ->
                        val tags = if (!StringUtils.isEmpty(room.extra.recent_user)) room.extra.recent_user else room.extra.new_user
                        setMarkerText(labelView, tags!!, 0)
                    }
                }
            }
        }
        markerPlus?.let { markers ->
            if (markers.isEmpty()) {
                // An empty list ends only this let block; the method still returns true.
                return@let
            }
            // Experiment D draws no markers_plus tags at all.
            if ("D" == room.exp) {
                return true
            }
            // 第一个标签显示成功时，第二个标签向后错开
            var position = 0
            if ("C" == room.exp) {
                position = if (bindLabel) 1 else 0
            } else {
                // A first tag whose name is a new-user tag is drawn in the plus view at slot 0,
                // and the second tag is skipped.
                if (newUserTags.contains(markers[0]?.name)) {
                    item.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.let { labelView ->
                        setMarkerText(labelView, markers[0]!!.name!!, 0)
                    }
                    return true
                }
                if (bindMarkers(item, markers[0], true, room)) {
                    // Outside experiment C, bindLabel is never set to false, so a drawn first
                    // marker always moves the second tag to slot 1.
                    position = if (bindLabel) 1 else 0
                }
            }
            // A second tag is drawn only when the list has exactly two entries and the second name
            // is a new-user tag.
            if (markers.size == 2 && markers[1] != null) {
                if (newUserTags.contains(markers[1]?.name)) {
                    item.findViewById<AppCompatTextView>(R.id.text_marker_plus)?.let { labelView ->
                        setMarkerText(labelView, markers[1]!!.name!!, position)
                    }
                }
            }
        }
        return true
    }

    /**
     * Slot 0 gets no margin and equal padding. Later slots pull left by 18dp to overlap the
     * previous tag and double the left padding, 12dp instead of 6dp.
     */
    private fun setMarkerText(markerView: TextView, text: String, position: Int) {
        LogUtils2.i(tag, "setMarkerPlusNew:: position = $position， text = $text")
        markerView.visibility = View.VISIBLE
        val markerParams = if (markerView.layoutParams is RelativeLayout.LayoutParams) {
            markerView.layoutParams as RelativeLayout.LayoutParams
        } else {
            null
        }
        markerParams?.run {
            if (position == 0) {
                leftMargin = 0
                markerView.setPadding(markerPadding, 0, markerPadding, 0)
            } else {
                leftMargin = DensityUtils.dp2px(-18f)
                markerView.setPadding(markerPadding * 2, 0, markerPadding, 0)
            }
            markerView.layoutParams = this
        }
        // Only the first slot is marked selected, so any state-based drawing on this view tells
        // the first tag from later ones.
        markerView.isSelected = position == 0
        markerView.text = text
        markerView.requestLayout()
        markerView.invalidate()
    }

    /**
     * Resets shared card parts, then picks the displayed member in the same order as getRoomLabel,
     * keeping member for the join's source member id.
     */
    open fun bindItem(room: VideoRoom, pos: Int, item: View) {
        item.visibility = View.VISIBLE
        item.findViewById<LinearLayout>(R.id.layout_tags)?.removeAllViews()
        // A non-empty room name is shown with a trailing "!", but bindMemberInfo or showEmptyState
        // runs after this and overwrites text_name.
        item.findViewById<TextView>(R.id.text_name)!!.text = "${if (!StringUtils.isEmpty(room.name)) "${room.name}!" else ""}"
        item.findViewById<LinearLayout>(R.id.layout_room_extra)!!.visibility = View.GONE
        item.findViewById<LinearLayout>(R.id.layout_live_status)!!.visibility = View.VISIBLE

        // 直播状态
        item.findViewById<LiveVideoSvgView>(R.id.svg_live_status)!!.setSvg("live_status_pink.svga")
        item.findViewById<TextView>(R.id.text_live_status)!!.text = ""
        if (room.isAudioBlindDate()) {
            item.findViewById<LiveVideoSvgView>(R.id.svg_live_status)!!.setSvg("live_status_green.svga")
            item.findViewById<TextView>(R.id.text_live_status)!!.text = "语音连麦"
        } else if (room.unvisible) {
            item.findViewById<LiveVideoSvgView>(R.id.svg_live_status)!!.setSvg("live_status_purple.svga")
            item.findViewById<TextView>(R.id.text_live_status)!!.text = "专属连麦"
        }

        item.findViewById<TextView>(R.id.text_exclusive_tag)!!.visibility = View.GONE
        item.findViewById<RelativeLayout>(R.id.layout_exclusive_mic)!!.visibility = View.GONE
        item.findViewById<RelativeLayout>(R.id.layout_exclusive_bg)!!.visibility = View.GONE

        var member: LiveMember? = null
        if (currentMember?.sex == 1) {
            if (room.invite_male != null) {
                bindMemberInfo(room, 0, item, pos)
                member = room.invite_male?.member
            } else if (room.invite_female != null) {
                bindMemberInfo(room, 1, item, pos)
                member = room.invite_female?.member
            } else {
                // With no guests, the host is shown when the default-avatar option is on;
                // otherwise the empty state is shown.
                if (isDefaultAvatarEnabled) bindMemberInfo(room, 2, item, pos) else showEmptyState(item)
                member = room.member
            }
        } else {
            if (room.invite_female != null) {
                bindMemberInfo(room, 1, item, pos)
                member = room.invite_female?.member
            } else if (room.invite_male != null) {
                member = room.invite_male!!.member
                bindMemberInfo(room, 0, item, pos)
            } else {
                if (isDefaultAvatarEnabled) bindMemberInfo(room, 2, item, pos) else showEmptyState(item)
                member = room.member
            }
        }
        item.findViewById<LiveVideoSvgView>(R.id.svg_live_effect)!!.visibility = View.GONE
        item.setOnClickListener { view ->
            sensorsEventReport(room, "点击", if (room.room_id == currentRoomId) "直播态" else "")
            if (!unvisibleVideo) {
                val model = DotApiModel()
                        .page("list_3xq")
                        .recom_id(room.recom_id)
                DotReporter.getInstance().report("/video_room/join", model)
            }

            // Nothing is joined while another live session is busy, but the enter type, scene and
            // event below are still recorded.
            if (!LiveStateHolder.isInRoomOrLive()) {
                LiveRouter.checkLiveState(room.member?.member_id, object : Callback2<LiveState> {
                    override fun onResult(t: LiveState) {
                        // Before joining, the audio mic flag is set to 3 for party-mode rooms
                        // where the audience lacks audio mic permission, and to 2 for plain video
                        // rooms where it has it.
                        if (t.isLive) {
                            t.let {
                                if (it.mode == LiveStatus.SceneType.VIDEO_ROOM_ON_PARTY.value) {
                                    if (!room.hasAudienceAudioMicPermission()) {
                                        room.audio_mic_flag = 3
                                    }
                                } else if (it.mode == LiveStatus.SceneType.VIDEO_ROOM.value) {
                                    if (room.hasAudienceAudioMicPermission()) {
                                        room.audio_mic_flag = 2
                                    }
                                }
                            }
                            // sourceLabel is read when the callback runs; if it runs after this
                            // handler returns, it sees the label set by the tab loop below.
                            LiveRouter.startVideoRoom(
                                    context,
                                    room,
                                    VideoRoomExt
                                            .build(sourceLabel)
                                            .from(if (!getUnvisibleVideo()) "list_3xq" else "list_zs")
                                            .sourceMemberId(member?.member_id)
                                            .setFromType("找对象页面")
                                            .setFromSource(3)
                                            .setRecomId(room?.recom_id)
                                            .setExpId(room?.expId)
                                            .setRId(room.rid)
                            )
                        } else {
                            // An offline host removes the card through removeRoom, which refreshes
                            // the whole list.
                            ToastUtil.show(R.string.pink_cupid_offline)
                            room.room_id?.let { removeRoom(it) }
                        }
                    }
                })
            }
            if (LiveEnterType.LiveEnterTypeValue.BLINDDTAE_FINDMORE.value != blindDateScene) {
                LiveEnterType.LiveEnterTypeTracker.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)//记录上麦入口
                // Every tab whose category matches categoryStr overwrites sourceLabel, so the last
                // match wins; no match keeps the previous label.
                FindTabCache.getTabs()?.let { tabs ->
                    for (item in tabs) {
                        if (item.category == categoryStr) {
                            sourceLabel = "找对象-相亲-" + item.name
                        }
                    }
                }
            }
            PreferenceUtils.saveScene(this.context, "pref_key_save_apply_mic_scene", room.room_id, EventTrack.EventKey.MAIN_CUPID)
            EventTrack.EventTracker.getInstance().setCurrentKey(EventTrack.EventKey.MAIN_CUPID)
        }
    }

    /**
     * Returns false without tracking when the room is null, the adapter is not started, or the
     * current page is not the one expected for the exclusive or normal list.
     */
    open fun sensorsEventReport(videoRoom: VideoRoom?, operation: String, live_card_status: String?): Boolean {
        if (videoRoom == null || !started) {
            return false
        }

        if (unvisibleVideo) {
            if ("专属tab" != SensorsTracker.getCurrentPage()) {
                return false
            }
        } else {
            if ("相亲tab" != SensorsTracker.getCurrentPage() && SensorsTracker.getCurrentPage() != "好友脚印_视频相亲") {
                return false
            }
        }

        val label = getRoomLabel(videoRoom)
        // The label type is the room label as returned by getRoomLabel, or an empty string when
        // that label is empty.
        val lable_type = if (!StringUtils.isEmpty(label)) {
            if ("萌新" == label) "萌新" else label
        } else {
            ""
        }

        LogUtils2.i(tag, "sensorsEventReport :: id=${videoRoom.room_id} label = $label, lable_type = $lable_type")
        val model = LiveCardModel()
        model.live_card_operation_type = operation
        model.live_card_user_id = videoRoom.getSourceIdWithMatchMaker(context)
        model.live_card_cupid_id = if (videoRoom.member != null) videoRoom.member.member_id else ""
        model.live_card_city = videoRoom.getLocation(context)
        model.live_card_live_type = videoRoom.getdotPage()
        model.card_user_live_id = videoRoom.room_id
        model.live_card_user_age = videoRoom.getAge(context)
        model.live_card_noncestr = videoRoom.request_id
        model.live_card_recomid = videoRoom.recom_id
        model.heterosexual_guest_id = videoRoom.getOppositeGenderId(context)
        model.live_card_exp_id = videoRoom.expId
        model.lable_type = lable_type
        model.is_with_distiance = (!StringUtils.isEmpty(videoRoom.getDistance(context)))
        model.live_card_status = live_card_status
        model.live_type = if (videoRoom.hasAudioMicPermission()) "语音连线" else ""
        model.recom_id = videoRoom.recom_id
        model.trace_id = LiveRoomUtils.getTraceId()
        // Recommend type is looked up by the category's index in the matching category list, so
        // that list and its type list must be index-aligned and equally long.
        if (isTabVideoList && !StringUtils.isEmpty(categoryStr)) {
            val cupidTagList = ArrayList<String>()
            var recommendTypeList: List<String>? = null
            var recommendIndexList: List<String>? = null
            if (LiveVideoFragment.getPrimaryCategories().contains(categoryStr)) {
                recommendTypeList = LiveVideoFragment.getPrimaryRecommendTypes()
                recommendIndexList = LiveVideoFragment.getPrimaryCategories()
            } else if (LiveVideoFragment.getSecondaryCategories().contains(categoryStr)) {
                recommendTypeList = LiveVideoFragment.getSecondaryRecommendTypes()
                recommendIndexList = LiveVideoFragment.getSecondaryCategories()
            }
            if (recommendIndexList != null) {
                val cardIndex = recommendIndexList.indexOf(categoryStr)
                model.recommend_type = recommendTypeList?.get(cardIndex)
            }
        }
        SensorsTracker.trackLiveCard(model)
        return true
    }

    companion object {
        private const val maxItems: Int = 8

        /**
         * Tag names drawn in the plus text view rather than as icon markers.
         */
        private val newUserTags: ArrayList<String> = arrayListOf("新人", "新月老", "新红娘")

        private val authWaitStatuses: ArrayList<String> = arrayListOf("auth", "wait")
    }
}
