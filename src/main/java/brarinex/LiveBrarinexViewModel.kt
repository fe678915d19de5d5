/*
 * Turns incoming IM chat payloads into brarinex events for the live-room UI. The init block starts
 * collecting the data source's message flow. Each payload is parsed into a CustomMsg: invites are
 * republished on brarinexInviteFlow, and transfers go to startBrarinexGift. That method posts an SVGA
 * gift animation on the event bus and, for the members involved, emits the love-video room on
 * melveRenRoomFlow after a delay. The flows keep no replay, so events emitted before the UI
 * subscribes never reach it.
 */
package brarinex

import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import android.graphics.Paint
import android.text.TextPaint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.BrarinexInviteBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.AvatarUrlUtils
import chat.ChatPayloadImpl
import im.ImDataSource
import gifteffect.GiftSession
import gift.result.GiftConsumeParams
import util.StringUtils
import json.JsonUtils
import track.EventTrack
import liveenter.LiveEnterType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveBrarinexViewModel(
    private val imDataSource: ImDataSource,
) : ViewModel() {

    private val TAG: String = LiveBrarinexViewModel::class.java.simpleName

    private val msgFlow = MutableSharedFlow<CustomMsg>()
    private val _melveRenRoomFlow = MutableSharedFlow<MelveRenRoom>()
    val melveRenRoomFlow: Flow<MelveRenRoom>
        get() = _melveRenRoomFlow
    private val _brarinexInviteFlow = MutableSharedFlow<BrarinexInviteBean>()
    val brarinexInviteFlow: Flow<BrarinexInviteBean>
        get() = _brarinexInviteFlow
    /**
     * Read once at construction, so startBrarinexGift never sees later changes to the signed-in
     * member.
     */
    private val currentMember: CurrentMember? = ExtCurrentMember.mine(AppContextHolder.get())

    /**
     * Returns at once unless both member and target are present. The animation is built only when
     * the low-price gift checker reports a non-empty current gift id. Otherwise gift stays null
     * and only the room hand-off below can run.
     */
    private fun startBrarinexGift(customMsg: CustomMsg) {
        val member = customMsg.member ?: return
        if (customMsg.target == null) return
        var gift: Gift? = null
        if (!StringUtils.isEmpty(GiftSession.LowPriceGiftChecker.currentGiftId())) {
            gift = Gift().apply {
                this.member = customMsg.member
                this.target = customMsg.target
                customSvgaFilePath = "brarinex_video.svga"
                // The left slot shows the male side and the right slot the female side, whichever
                // of member or target that is.
                val leftUrl = if (member?.isMale == true) customMsg.member?.avatar_url else customMsg.target?.avatar_url
                val rightUrl = if (customMsg.member?.isFemale == true) customMsg.member?.avatar_url else customMsg.target?.avatar_url
                val leftName = if (customMsg.member?.isMale == true) customMsg.member?.nickname else customMsg.target?.nickname
                // A name longer than five characters keeps its first four characters plus an
                // ellipsis, so "Alexander" becomes "Alex...". A five-character name is shown
                // whole.
                val leftDplName = if (null != leftName && leftName.length > 5) leftName.substring(0, 4) + "..." else leftName
                val rightName = if (customMsg.member?.isFemale == true) customMsg.member?.nickname else customMsg.target?.nickname
                val rightDplName = if (null != rightName && rightName.length > 5) rightName.substring(0, 4) + "..." else rightName
                val textPaintList = ArrayList<Paint>()
                val textPaint: Paint = TextPaint().apply {
                    color = Color.parseColor("#FFFFFF")
                    textSize = 10.5f
                }
                // Dynamic SVGA layers: avatars and nicknames of both sides
                val dynamicImageKeyList = ArrayList<String>()
                val dynamicImageUrlList = ArrayList<String>()
                val dynamicSetups = ArrayList<Int>()
                // Each present slot appends to the key, setup and paint lists in the same order,
                // so entries line up by index. An empty url or name leaves its layer out.
                if (!StringUtils.isEmpty(leftUrl)) {
                    dynamicImageKeyList.add("left_avatar1")
                    leftUrl?.let { AvatarUrlUtils.toAvatarPath(it) }?.let { dynamicImageUrlList.add(it) }
                    dynamicSetups.add(CustomSVGAImageView.avatarType())
                    textPaintList.add(textPaint)
                }
                if (!StringUtils.isEmpty(rightUrl)) {
                    dynamicImageKeyList.add("right_avatar1")
                    rightUrl?.let { AvatarUrlUtils.toAvatarPath(it) }?.let { dynamicImageUrlList.add(it) }
                    dynamicSetups.add(CustomSVGAImageView.avatarType())
                    textPaintList.add(textPaint)
                }
                if (!StringUtils.isEmpty(leftDplName)) {
                    dynamicImageKeyList.add("left_name1")
                    leftDplName?.let { dynamicImageUrlList.add(it) }
                    dynamicSetups.add(CustomSVGAImageView.nameType())
                    textPaintList.add(textPaint)
                }
                if (!StringUtils.isEmpty(rightDplName)) {
                    dynamicImageKeyList.add("right_name1")
                    rightDplName?.let { dynamicImageUrlList.add(it) }
                    dynamicSetups.add(CustomSVGAImageView.nameType())
                    textPaintList.add(textPaint)
                }
                this.dynamicImageKeyList = dynamicImageKeyList.toTypedArray()
                this.dynamicImageUrlList = dynamicImageUrlList.toTypedArray()
                this.dynamicSetups = dynamicSetups.toIntArray()
                this.dynamicTextPaintList = textPaintList
            }
        }
        // The two child coroutines run independently, so the gift post is not held up by the
        // two-second wait before the room hand-off.
        viewModelScope.launch {
            launch {
                gift?.run { EventBusManager.post(GiftConsumeParams(null, null, this)) }
            }
            launch {
                // Only the sender, or the target when a love room is attached, is taken into the
                // room. Other viewers get just the animation.
                if (customMsg.member?.id == currentMember?.id || (customMsg.target?.id == currentMember?.id && customMsg.love_room != null)) {
                    // Tracking and the room emit happen 2000 ms after this coroutine starts.
                    delay(2000)
                    EventTrack.EventTracker.instance()
                        .track(EventTrack.EventKey.LOVE_VIDEO_BRARINEX)
                    LiveEnterType.LiveEnterTypeTracker.record(LiveEnterType.LiveEnterTypeValue.LOVE_VIDEO_BRARINEX.value())
                    // emit suspends until every current collector has taken the room.
                    _melveRenRoomFlow.emit(customMsg.love_room)
                }
            }
        }
    }

    private fun initViewModel() {
        viewModelScope.launch {
            launch {
                imDataSource.messageFlow().collect { chatPayload ->
                    handleMsg(chatPayload)
                }
            }
        }
    }

    private suspend fun handleMsg(chatPayload: ChatPayloadImpl) {
        // Parsing runs inside withContext, so the collector waits for its result. A payload that
        // parses to null is dropped before any flow sees it.
        val customMsg = withContext(Dispatchers.IO) {
            JsonUtils.parse(chatPayload.text(), CustomMsg::class.java)
        } ?: return
        // Each message is handled in full, including its emits, before collect takes the next
        // payload.
        msgFlow.emit(customMsg)
        when (customMsg.msgType) {
            CustomMsgType.BRARINEX_INVITE -> {
                // An invite without a member is ignored.
                customMsg.member?.run {
                    _brarinexInviteFlow.emit(BrarinexInviteBean(customMsg.content, customMsg.brarinexFrom, this))
                }
            }
            CustomMsgType.TRANS_BRARINEX -> startBrarinexGift(customMsg)
            else -> {}
        }
    }

    /**
     * Collection starts as soon as the view model exists and ends when viewModelScope is cancelled
     * on clear.
     */
    init {
        initViewModel()
    }

}
