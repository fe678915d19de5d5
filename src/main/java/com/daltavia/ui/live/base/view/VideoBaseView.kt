/*
 * One seat on the stage of the one-to-one room (the presenter's or the guest's): the member's video
 * from the RTC service over the member's avatar, the member's name with age and place, a mic button
 * and a loading text, or an empty seat. The
 * room screen fills it from the room (showDataView / showEmptyInviteView), puts the member's video
 * in it once the stream arrives (refreshVideo) and clears it when the member leaves. Clicks on a
 * filled seat go to the room screen through its VideoFragmentListener.
 */
package com.daltavia.ui.live.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.view.LoveAudioGuestView
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ImageLoader
import guest.GuestActionListener
import melveren.MelveRenRoomUtils
import videoroom.VideoFragmentListener

open class VideoBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView = ImageView(context)
    private val videoContainer = FrameLayout(context)
    private val infoView = TextView(context)
    private val nameView = TextView(context)
    private val loadingView = TextView(context)
    private val micView = ImageView(context)

    /** The member whose video the seat shows; null while it shows none. */
    var videoMemberId: String? = null
        private set

    /** The audio seat's guest view (member area and speaking effect); seats without one leave it null. */
    open val loveAudioGuestView: LoveAudioGuestView?
        get() = null

    init {
        addView(avatarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(videoContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameView)
            addView(infoView)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        addView(micView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        loadingView.visibility = View.GONE
    }

    fun getMicView(): View = micView

    /** Shows or hides the "connecting" text for [member]'s stream. */
    fun toggleLoading(visibility: Int, member: V2Member?) {
        loadingView.text = if (member?.nickname.isNullOrEmpty()) "连接中..." else "${member?.nickname} 连接中..."
        loadingView.visibility = visibility
    }

    fun showLoading(text: String?) {
        loadingView.text = text
        loadingView.visibility = View.VISIBLE
    }

    fun setTextLoadingView(visibility: Int) {
        loadingView.visibility = visibility
    }

    fun clearVideoViews() {
        videoContainer.removeAllViews()
        videoMemberId = null
    }

    /** True when the seat already shows [member]'s video. */
    fun isBeforeMember(member: LiveMember?): Boolean = member?.member_id != null && member.member_id == videoMemberId

    /** An empty seat: the presenter is asked to invite a guest, everyone else waits. */
    fun showEmptyInviteView(videoRoom: MelveRenRoom?, isMePresenter: Boolean, listener: VideoFragmentListener?) {
        clearVideoViews()
        nameView.text = if (isMePresenter) "邀请嘉宾" else "等待嘉宾"
        infoView.text = ""
        avatarView.setImageDrawable(null)
        micView.visibility = View.GONE
        setOnClickListener(null)
        loveAudioGuestView?.setEmptyView(videoRoom)
    }

    /** A seat filled by [member]: the name, the mic state, and a click that opens the member's card. */
    fun showDataView(videoRoom: MelveRenRoom?, member: V2Member?, isMePresenter: Boolean, listener: VideoFragmentListener?) {
        nameView.text = member?.nickname
        // Age and place, as far as the member gives them, e.g. "25岁 · 北京".
        infoView.text = listOfNotNull(member?.age?.takeIf { it > 0 }?.let { "${it}岁" }, (member?.getLocationWithProvince() ?: member?.location)?.takeIf { it.isNotEmpty() })
            .joinToString(" · ")
        ImageLoader.getInstance().load(context, avatarView, member?.avatar_url)
        micView.visibility = View.VISIBLE
        refreshMic(videoRoom, member?.id)
        setOnClickListener { listener?.onClickShowDetailDialog(member?.id, 0) }
        loveAudioGuestView?.setView(context, member, videoRoom, listener?.let { guestActions(it) })
    }

    /** The audio guest view's asks, handed on to the room screen. */
    private fun guestActions(listener: VideoFragmentListener) = object : GuestActionListener {
        override fun onAvatarClick(memberId: String?) = listener.onClickShowDetailDialog(memberId, 0)
        override fun onClickReport(member: V2Member?) = listener.onClickReport(member)
        override fun switchMic(member: V2Member?) = listener.switchMic(member)
    }

    /** Marks the mic button on (selected) when [member] has the mic on in [room]. */
    fun refreshMic(room: MelveRenRoom?, member: String?) {
        micView.isSelected = MelveRenRoomUtils.findMember(room, member)?.mic_on == 1
    }

    /**
     * Puts [member]'s video from [rtcService] into the seat: the local camera for the signed-in
     * member, else the member's remote stream (uid: the numeric member id).
     */
    fun refreshVideo(isSmall: Boolean, member: LiveMember?, rtcService: IRtcService?) {
        val id = member?.member_id ?: return
        if (rtcService == null || id == videoMemberId) return
        val local = id == ExtCurrentMember.mine(context).id
        val view = rtcService.getTextureView(id.toIntOrNull() ?: 0, local) ?: return
        videoContainer.removeAllViews()
        videoContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videoMemberId = id
        loadingView.visibility = View.GONE
    }
}
