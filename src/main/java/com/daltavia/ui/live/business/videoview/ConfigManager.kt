/*
 * The view model of one video seat in a live room (LiveRtcVideoFragment, route /live/live_video_view).
 * It holds the room, the presenter and the seat (rtcMember) the view shows, and turns the room's
 * server data and IM messages into per-seat flows: mic status, speaking, single gifts, the add-friend
 * button, daily and live contributions, bubbles, the noble badge and the private-card count. The
 * collect blocks beside it feed the repositories' flows into these handlers.
 */
package com.daltavia.ui.live.business.videoview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.repo.ExperienceCardRepository
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.business.videoview.bean.NobleButtonBean
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.google.gson.Gson
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.BubblesDetail
import im.ImDataSource
import identity.IdentityHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ktv.Member2
import ktv.MicSeat2
import live.contribution.LiveRtcVideoRepo
import org.json.JSONObject

class ConfigManager(
    val liveRepo: LiveRtcVideoRepo,
    val messageRepo: ImDataSource,
    val experienceCardRepo: ExperienceCardRepository,
) : ViewModel() {

    val TAG = "LiveRtcVideoViewModel"

    /** The room, its presenter and the seat this view shows. */
    var room: LiveRoom? = null
    var presenter: Member2? = null
    var rtcMember: MicSeat2? = null

    val bubblesDetailHandler = MutableSharedFlow<BubblesDetail>(extraBufferCapacity = 8)
    val dailyContributionHandler = MutableSharedFlow<LiveDailyContribution>(replay = 1)
    val liveContributionHandler = MutableSharedFlow<LiveContribution>(extraBufferCapacity = 8)
    val nobelFlow = MutableSharedFlow<NobleButtonBean>(replay = 1)
    /** The private blind-date card count and whether the seat shows in the float window. */
    val privateCardFlow = MutableSharedFlow<Pair<Int, Boolean>>(replay = 1)

    private val micStatus = MutableStateFlow(0)
    private val micUiStatus = MutableSharedFlow<Map<String, Any>>(replay = 1)
    private val addFriendBtn = MutableSharedFlow<Int>(replay = 1)
    private val singleGift = MutableSharedFlow<Gift>(extraBufferCapacity = 8)
    private val speakEffect = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val speakerState = MutableStateFlow(false)

    /** The room and the seat as the fragment's checks read them. */
    class SeatRoom(val room: LiveRoom?, private val seat: MicSeat2?) {
        fun member(): Member2? = seat?.member
    }

    fun roomInfo(): SeatRoom? = SeatRoom(room, rtcMember)

    fun micStatusFlow(): Flow<Int> = micStatus
    fun micUiStatusFlow(): Flow<Map<String, Any>> = micUiStatus
    fun addFriendBtnFlow(): Flow<Int> = addFriendBtn
    fun singleGiftFlow(): Flow<Gift> = singleGift
    fun speakEffectFlow(): Flow<Boolean> = speakEffect
    fun speakerStateFlow(): Flow<Boolean> = speakerState
    fun dailyContributionFlow(): Flow<LiveDailyContribution> = dailyContributionHandler

    /** Binds the view to a seat and starts the seat's server and IM flows. */
    fun bind(room: LiveRoom?, presenter: Member2?, seat: MicSeat2?, floatWindow: Boolean) {
        this.room = room
        this.presenter = presenter
        this.rtcMember = seat
        micStatus.value = if (seat != null && !seat.seatInfo.muted) 1 else 0
        viewModelScope.launch { RtcMessageCollectBlock(this@ConfigManager)(this) }
        viewModelScope.launch { BubblesDetailCollectBlock(this@ConfigManager)(this) }
        viewModelScope.launch { DailyContributionCollectBlock(this@ConfigManager)(this) }
        viewModelScope.launch { LiveContributionCollectBlock(this@ConfigManager)() }
        viewModelScope.launch { VideoPrivateCardBlock(this@ConfigManager, floatWindow)(this) }
    }

    /** The seat's member speaks (volume indication). */
    fun onSpeaking(speaking: Boolean) {
        speakerState.value = speaking
        if (speaking) speakEffect.tryEmit(true)
    }

    /** Bubble settings sent to the room: handed to the seat's bubble view whole. */
    fun handleBubblesMessage(json: JSONObject) {
        val detail = Gson().fromJson(json.toString(), BubblesDetail::class.java) ?: return
        bubblesDetailHandler.tryEmit(detail)
    }

    /** One gift's contribution: shown on the seat when it is for this seat's member. */
    fun handleSingleContribution(json: JSONObject) {
        if (!isThisSeat(json.optString("member_id"))) return
        Gson().fromJson(json.toString(), LiveContribution::class.java)?.let { liveContributionHandler.tryEmit(it) }
        json.optJSONObject("gift")?.let { Gson().fromJson(it.toString(), Gift::class.java) }?.let { singleGift.tryEmit(it) }
    }

    /** The paid one-to-one group on the mic: the add-friend button's state for this seat. */
    suspend fun handleFeeSingleGroupOnMic(content: JSONObject?) {
        content ?: return
        if (!isThisSeat(content.optString("member_id"))) return
        addFriendBtn.emit(content.optInt("status"))
    }

    /** A birthday on the mic: the seat shows its birthday mark. */
    fun handleBirthdayMessage(json: JSONObject) {
        if (!isThisSeat(json.optString("member_id"))) return
        micUiStatus.tryEmit(mapOf("birthday" to true))
    }

    private fun isThisSeat(memberId: String?): Boolean {
        val key = rtcMember?.member?.memberKey ?: return false
        return IdentityHelper.getIdentity(memberId, IdentityHelper.IdentityType.MEMBER) == key
    }
}
