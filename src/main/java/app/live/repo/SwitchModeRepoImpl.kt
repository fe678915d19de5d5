/*
 * Sends mode-switch, invite-reply and apply-list requests to the mode service and reacts to the
 * results. A switch result is handled by its code: a successful apply shows a toast, code 50002
 * opens the first-pay page for the held live room, and any other code goes to the response's own
 * error handling. Apply-list results are pushed into a shared flow that callers observe through
 * getMemberListFlow.
 */
package app.live.repo

import app.liveroom.api2.LiveRoomModeService
import app.liveroom.service.LiveRoomHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.RoomMemberBean
import json.JsonUtils.JsonConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.LoggerFactory
import router.Router

class SwitchModeRepoImpl(
    private val dataSource: LiveRoomModeService
) : SwitchModeRepo {

    companion object {
        private val TAG: String = this.javaClass.simpleName
    }

    private var memberListFlow: MutableSharedFlow<List<RoomMemberBean>?> =
        MutableSharedFlow()

    override suspend fun replyInvite(inviteId: String, authId: String) {
        // Errors are not shown to the user here, and the result is discarded.
        dataSource.checkInvite(inviteId, authId).await(showError = false)
    }

    override suspend fun switchMode(
        mode: Int,
        targetMode: Int,
        roomId: String,
        liveId: String,
        action: Int,
        targetId: String?,
    ) {
        val resp =
            dataSource.transMode(
                mode,
                targetMode,
                liveId,
                roomId,
                action,
                targetId ?: ""
            ).await(showError = false)
        LoggerFactory.getLogger().v(TAG, "switchMode :: resp = $resp")
        // A null response gives a null code, which falls to the else branch, where the safe call
        // does nothing.
        val code = resp?.code
        when (code) {
            0 -> {
                // action 5: apply
                if (action == 5) {
                    ToastUtil.showToast("申请已发送")
                }
            }
            50002 -> {
                val room = LiveRoomHolder.getLiveRoom()
                // With no held live room there is nothing to pass to the first-pay page, so the
                // method returns silently.
                room ?: return
                trackFirstPayEvent(room, "/v3/video_room_base/new_live_room/trans_mode", emptyMap())
            }
            else -> {
                resp?.handleError()
            }
        }
    }

    override suspend fun getApplyedList(
        roomId: String,
        cupidId: String?,
        curMaleId: String?,
        femaleId: String?,
        page: Int
    ) {
        val listData =
            dataSource.getMaleApplyList(
                roomId,
                cupidId ?: "",
                curMaleId ?: "",
                femaleId ?: "",
                page
            ).await()
        // The list is emitted even when null, so collectors must handle a missing list. Because
        // the flow has no replay, only active collectors receive it.
        memberListFlow.emit(listData)
    }

    override fun getMemberListFlow(): Flow<List<RoomMemberBean>?>? {
        return memberListFlow
    }

    fun trackFirstPayEvent(
        liveRoom: LiveRoom,
        path: String,
        params: Map<String, Any>
    ) {
        // Opens the first-pay page with fixed defaults. The caller's params travel as a single
        // JSON string under extra_params.
        Router.navigate(
            "/feature/live_first_pay_ab",
            "name_type" to "first_pay_v2",
            "legacy_roomId" to liveRoom.legacyRoomId,
            "action_from" to "page_live_video_room", // 动作来源
            "intent_key_discount_card" to false, // 折扣卡
            "rose_price" to 0,
            "mode" to liveRoom.mode,
            "isUpMic" to false,
            "path" to path,
            "extra_params" to JsonConverter.toJson(params) // 其他参数
        )
    }
}
