/*
 * After a fixed delay, decides whether to offer the local user a system in-room invite and emits
 * an InviteConfig on inviteFlow when it should. In supported rooms with a role-0, unmuted,
 * unblocked user, inviteRepo decides, and only when no video seat has status 2 and one has status
 * 3. Otherwise, special rooms without an unmuted audience audio mic invite directly, depending on
 * the micConfig type. Media type, balance and discount are read from the view model at emit time.
 */
package app.liveroom2

import com.obrovan.core.liveroom.repo.bean.InviteConfig
import eventtrack.EventTrack
import kotlinx.coroutines.delay
import roomext.isAudioOnlyRoom
import roomext.isSpecialRoom
import roomext.isSupportedRoom

/**
 * 系统邀请协程类，用于处理房间内的系统邀请功能
 * 该类在指定延迟后检查邀请条件，并在满足条件时发射邀请配置
 */
class SystemInviteCoroutine(
    private val delayMillis: Long,
    private val viewModel: LiveRoomViewModel
) {
    /**
     * 执行系统邀请的协程方法
     * 该方法会在指定的延迟时间后执行，检查是否符合邀请条件，并在满足条件时发送邀请
     */
    suspend fun execute() {
        // 延迟指定的毫秒数
        delay(delayMillis)
        // 定义邀请类型和标志
        var inviteType = 2
        // inviteType stays 2 unless the host-mic branch sets 3; inviteFlag stays false unless a
        // branch below sets it.
        var inviteFlag = false
        // 获取当前房间
        val currentRoom = viewModel.currentRoom
        // 判断是否支持当前房间类型
        val isSupportedRoom = currentRoom != null && currentRoom.isSupportedRoom()

        // Any failed condition here, including a null or unsupported room, sends control to the
        // special-room branch instead.
        if (isSupportedRoom && 
            viewModel.userRepo.self().user.role == 0 &&
            !viewModel.userRepo.self().seat.isMuted && 
            !viewModel.isInviteBlocked) {
            val seatList = viewModel.seatList.value

            // 查找状态为2的视频席位
            val videoSeatInQueue = seatList.find { 
                it.seat.type == "video" && it.seat.status == 2 
            }

            // A status-2 video seat blocks the invite entirely; inviteRepo is asked only when no
            // such seat exists and a status-3 video seat does.
            if (videoSeatInQueue == null) {
                // 查找状态为3的视频席位
                val videoEmptySeat = seatList.find { 
                    it.seat.type == "video" && it.seat.status == 3 
                }

                if (videoEmptySeat != null) {
                    val room = viewModel.currentRoom
                    if (room != null) {
                        // 由邀请仓库决定是否开启邀请
                        inviteFlag = viewModel.inviteRepo.fetchInviteState(room.legacyRoomId)
                    }
                }
            }
        } else {
            val isSpecialRoom = currentRoom != null && currentRoom.isSpecialRoom()
            
            if (isSpecialRoom && !viewModel.hasUnmutedAudienceAudioMic()) {
                val selfMic = viewModel.selfMicSeat
                val micConfigType = viewModel.micConfig.type

                // With micConfig type 0, the invite needs the user to hold no mic seat. With type
                // 1, it needs no host mic seat and uses invite type 3; other types never invite.
                if (selfMic == null && micConfigType == 0) {
                    inviteFlag = true
                } else if (viewModel.hostMicSeat == null && micConfigType == 1) {
                    // 此时邀请类型为3
                    inviteFlag = true
                    inviteType = 3
                }
            }
        }
        
        // 如果符合邀请条件且有当前房间，则发送邀请
        if (inviteFlag && viewModel.currentRoom != null) {
            // 追踪接受系统邀请对话框的事件
            EventTrack.EventTracker.getInstance().track(EventTrack.EventKey.ACCEPT_SYSTEM_INROOM_INVITE_DIALOG)
            // 创建邀请配置
            val selfUid = viewModel.userRepo.self().user.uid
            val mediaType = if (viewModel.currentRoom!!.isAudioOnlyRoom()) "audio" else "video"
            val isAudioOnly = viewModel.currentRoom!!.isAudioOnlyRoom()
            // 获取单身团信息
            val charmModePaymentInfo = viewModel.teamInfoState.value
            // micDiscount is the team discount only when the paid single-group privilege is held;
            // a missing team info or discount gives 0.
            val teamInfo = charmModePaymentInfo?.payfee_single_cfg
            val inviteConfig = InviteConfig(
                room = viewModel.currentRoom!!,
                myUid = selfUid,
                inviteType = inviteType,
                mediaType = mediaType,
                oppUid = -1,
                isAudioOnlyRoom = isAudioOnly,
                balanceAmount = viewModel.cardRepo.balanceState.value,
                micDiscount = if (charmModePaymentInfo?.hasPaidSingleGroupPrivilege() == true) 
                    teamInfo?.mic_discount ?: 0 else 0,
                selectNextMic = true
            )
            // 发射邀请配置到流中
            viewModel.inviteFlow.emit(inviteConfig)
        }
    }
}
