/*
 * Fetches a video room's current mode from the server and, for operateInvite, answers an
 * invitation to take a mic seat, reporting the updated room through onSuccess on the main thread.
 * Both methods launch a coroutine, request room info with the same selector, and turn the returned
 * mode into audio_mic_flag on the caller's VideoRoom, which is changed in place. operateInvite
 * then sends accept or reject with values chosen from the member's sex, and sends the outcome to
 * noRose, onSuccess or an error toast.
 */
package com.daltavia.ui.live.video

import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.data.live.datasource.server.request.HandleInvite
import com.obrovan.data.live.datasource.server.request.MicSeat
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.live.video.bean.VideoInvite
import com.daltavia.ui.live.video.bean.VideoRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.liveroom.api.LiveRoomApi
import app.network3.NetworkManager
import app.errors.RoomMode
import tracker.ActionTracker

/**
 * @des 邀请管理
 *
 */
class LiveOperateInviteManager(
    private val onSuccess: (room: VideoRoom) -> Unit,
    private val noRose: ((url: String, param: Map<String, Any>?) -> Unit)?
) {
    /**
     * Read once at construction, so later calls use the member as it was then; its sex decides
     * seat, status and pay mode.
     */
    val currentMember = ExtCurrentMember.mine(AppContextHolder.appContext)

    companion object {
        // noRose defaults to null, and then a 50002 reply gets no callback.
        fun create(
            onSuccess: (room: VideoRoom) -> Unit,
            noRose: ((url: String, param: Map<String, Any>?) -> Unit)? = null
        ): LiveOperateInviteManager {
            return LiveOperateInviteManager(onSuccess, noRose)
        }
    }

    /**
     * 获取房间信息
     */
    fun getRoomInfo(room: VideoRoom?) {
        GlobalScope.launch {
            // The selector is 2 for an audio blind date, else 1 when the room is unvisible, else
            // 0; a null room gives 0 and a null room_id.
            val roomModeResp = NetworkManager.getApi(LiveRoomApi::class.java).getRoomInfo(
                if (room?.isAudioBlindDate() == true) 2 else if (room?.unvisible == true) 1 else 0,
                0L,
                0L,
                room?.room_id ?: ""
            ).await()
            // On failure or empty data audio_mic_flag keeps its old value; otherwise THREE_MEETING
            // maps to 3, THREE_7_MIC to 2, THREE_5_MIC to 1 and any other mode to 0.
            if (roomModeResp?.isSuccess() == true) {
                roomModeResp.data()?.let { openLiveResponse ->

                    room?.audio_mic_flag =
                        when (openLiveResponse.mode) {
                            RoomMode.THREE_MEETING.value -> 3
                            RoomMode.THREE_7_MIC.value -> 2
                            RoomMode.THREE_5_MIC.value -> 1
                            else -> 0
                        }


                }
            }
            // Runs even when the request failed, so onSuccess fires for any non-null room; a null
            // room means no callback.
            withContext(Dispatchers.Main) {
                room?.let {
                    onSuccess.invoke(it)
                }
            }
        }
    }

    /**
     * 邀请处理
     */
    fun operateInvite(room: VideoRoom?, accept: Boolean = true) {
        GlobalScope.launch {
            // Logged before any network call, so the event is recorded even when the invite later
            // fails.
            ActionTracker.getInstance().track(
                "feature/live/action/operate_invite_mic",
            ) {
                this["action"] = "1"
                this["room_id"] = room?.room_id.toString()
                this["mode"] = room?.mode.toString()
                this["tag"] = "LiveOperateInviteManager"
            }
            val roomModeResp = NetworkManager.getApi(LiveRoomApi::class.java).getRoomInfo(
                if (room?.isAudioBlindDate() == true) 2 else if (room?.unvisible == true) 1 else 0,
                0L,
                0L,
                room?.room_id ?: ""
            ).await()
            // A failed room-info request ends the call with no callback or toast.
            if (roomModeResp?.isSuccess() != true) {
                return@launch
            }
            roomModeResp.data()?.let { openLiveResponse ->
                val status =
                    if (currentMember.isMale()) 10 else 11
                // A male member accepting sends action 1, seq 2, status 10, pay_mode 1; a female
                // rejecting sends action 2, seq 3, status 11, pay_mode 2. Seat type is audio only
                // for THREE_AUDIO_PRIVATE, otherwise video; a null member id is sent as an empty
                // string.
                val micSeat = NetworkManager.getApi(LiveRoomApi::class.java).handleInvite(
                    HandleInvite(
                        openLiveResponse.mode, openLiveResponse.live_id,
                        openLiveResponse.room_id,
                        if (accept) 1 else 2,
                        arrayOf(currentMember.id ?: ""),
                        MicSeat(
                            seq = if (currentMember.isMale()) 2 else 3,
                            init_seq_type = if (openLiveResponse.mode == RoomMode.THREE_AUDIO_PRIVATE.value) "audio" else "video"
                        ),
                        status,
                        if (currentMember.isMale()) 1 else 2
                    )
                ).await(showErrorToast = false)
                // The map repeats the request's fields except the member ids and the seat. Any
                // code other than 50002 or 0, or no response at all, shows micSeat's error toast
                // instead.
                if (micSeat?.code() == 50002) {
                    // 50002 交给 noRose 回调处理
                    noRose?.invoke(
                        "/v3/video_room_base/new_live_room/handle_invite", mapOf(
                            "mode" to openLiveResponse.mode,
                            "live_id" to openLiveResponse.live_id,
                            "room_id" to openLiveResponse.room_id,
                            "action" to if (accept) 1 else 2,
                            "status" to status,
                            "pay_mode" to if (currentMember.isMale()) 1 else 2
                        )
                    )
                } else if (micSeat?.code() == 0) {
                    // The room is changed on the main thread, where onSuccess also runs.
                    withContext(Dispatchers.Main) {
                        //直接上麦

                        val inviteData = VideoInvite()
                        inviteData.member = LiveMember().apply {
                            member_id = currentMember.id
                            avatar_url = currentMember.avatar_url
                            nickname = currentMember.nickname
                            sex = currentMember.sex
                        }

                        // Only the slot matching the member's sex is replaced; the other invite
                        // stays as it was.
                        if (currentMember.isMale()) {
                            room?.invite_male = inviteData
                        } else {
                            room?.invite_female = inviteData
                        }

                        // Same mode mapping as getRoomInfo.
                        room?.audio_mic_flag =
                            when (openLiveResponse.mode) {
                                RoomMode.THREE_MEETING.value -> 3
                                RoomMode.THREE_7_MIC.value -> 2
                                RoomMode.THREE_5_MIC.value -> 1
                                else -> 0
                            }

                        room?.let {
                            onSuccess(it)
                        }
                    }
                } else {
                    //友好提示toast
                    micSeat?.showErrorToast()
                }
            }
        }
    }
}
