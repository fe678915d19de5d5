/*
 * Sealed hierarchy of channel events, each also a VideoEventSource; most cases are data classes
 * holding the payload for one UI reaction, such as an error message, gift effect or rose count
 * refresh.
 */
package live.event

import app.melveren.repository.VideoEventSource
import com.obrovan.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import ktv.GameState

sealed class ChannelEvent : VideoEventSource {
    /**
     * Idle is one shared singleton, but Empty is a plain class, so every Empty instance is
     * distinct and two Empty events are never equal by default equality.
     */
    object ChannelEventIdle : ChannelEvent()
    class ChannelEventEmpty : ChannelEvent()
    /**
     * Data-class cases compare by every field, so equal payloads make equal events.
     */
    data class NotifyApplyMicCount(val count: Int, val anim: Boolean) : ChannelEvent()
    data class ShowVideoRewardTask(val videoRewardBean: VideoRewardBean?) : ChannelEvent()
    /**
     * Both error cases carry a nullable GameState rather than message text.
     */
    data class ShowTopErrorMsg(val topFloatErrorState: GameState?) : ChannelEvent()
    data class ShowErrorMsg(val topFloatErrorState: GameState?) : ChannelEvent()
    data class ReceiveTextMsg(val content: String?) : ChannelEvent()
    data class ShowErrorLayout(val string: String?, val bool: Boolean) : ChannelEvent()
    data class StopLive(val string: String?) : ChannelEvent()
    data class InviteToVideo(val roomId: String?, val content: String?) : ChannelEvent()
    data class ShowIncomeView(val content: String?) : ChannelEvent()
    data class RoomInfoUpdate(val customMsg: CustomMsg?) : ChannelEvent()
    data class ChannelBreakTheRule(val breakTheRoleMsg: BreakTheRoleMsg?) : ChannelEvent()
    data class ShowGiftEffect(val customMsg: CustomMsg?, val rose: Boolean) : ChannelEvent()
    data class RefreshMyRoseCounts(val content: String?, val currentRose: Int, val subTitle: String?) : ChannelEvent()
    data class ShowNoBodyTipDialog(val title: String?, val content: String?) : ChannelEvent()

    data class TargetRoseNotEnough(val content: String?) : ChannelEvent()

    /** The chat room was entered. */
    class ChatRoomJoined : ChannelEvent()
}
