/*
 * Defines the closed set of one-off events that a love-video view model can emit, each of them a
 * MelveRenSignal. Because the class is sealed, a `when` over MelveRenEvent can be exhaustive
 * without an else branch, and adding a subtype forces every such `when` to change. Cases without
 * data are objects, so each is one shared instance. Cases with data are data classes, compared by
 * their field values.
 */
package melveren.viewmodel

import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import ktv.GameState
import retrofit2.Response

sealed class MelveRenEvent : MelveRenSignal {
    data class VideoCallCountDownDialog(val pageFrom: String, val subTitle: String?) : MelveRenEvent()

    object Dismiss : MelveRenEvent()

    data class GetGiftRepeatData(val duration: Int) : MelveRenEvent()

    object Cancel : MelveRenEvent()

    object Close : MelveRenEvent()

    data class InviteToVideo(val liveId: String?, val content: String?) : MelveRenEvent()

    data class MakeErrorText(val response: Response<MelveRenRoom>) : MelveRenEvent()

    data class MakeExceptionText(val title: String, val t: Throwable) : MelveRenEvent()

    /**
     * sceneId has the type Void?, so the only value it can ever hold is null.
     */
    data class MakeText(
        val actionFrom: String,
        val toastText: String,
        val sceneId: Void?,
        val result: ApiResult
    ) : MelveRenEvent()

    data class NotifyApplyMicCount(val count: Int, val bool: Boolean) : MelveRenEvent()

    /**
     * memberId defaults to null, so ResetStageItem() can be built with no arguments.
     */
    data class ResetStageItem(val memberId: String? = null) : MelveRenEvent()

    data class ShowCloseRulesDialog(val mHandUpDelayLong: Long) : MelveRenEvent()

    data class ShowErrorLayout(val string: String?, val bool: Boolean) : MelveRenEvent()

    data class ShowErrorMsg(val topFloatErrorState: GameState) : MelveRenEvent()

    object Hide : MelveRenEvent()

    data class ShowGiftEffect(val customMsg: CustomMsg?, val bool: Boolean) : MelveRenEvent()

    data class ShowNoBodyTipDialog(val title: String, val content: String) : MelveRenEvent()

    data class ShowSpeakerEffect(val account: String) : MelveRenEvent()

    /**
     * message is a var, so it can change after the event is created, and because it feeds equals
     * and hashCode, the event's equality changes with it.
     */
    data class ShowToast(var message: String) : MelveRenEvent()

    data class ShowTopErrorMsg(val topFloatErrorState: GameState?) : MelveRenEvent()

    data class ShowVideoRewardTask(val videoRewardBean: VideoRewardBean?) : MelveRenEvent()

    object Clear : MelveRenEvent()

    /** Which stage a state draws: an audio call, a video call, or the room seen as audience. */
    object RoomState : MelveRenEvent()

    object RoomStateWithVideo : MelveRenEvent()

    object RoomStateAudience : MelveRenEvent()

    data class TargetRoseNotEnoughDialog(val content: String?) : MelveRenEvent()

    data class TextLoadingVisibility(
        val videoRoom: MelveRenRoom?,
        val id: String?,
        val gone: Int
    ) : MelveRenEvent()
}
