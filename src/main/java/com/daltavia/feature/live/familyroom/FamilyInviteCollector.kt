/*
 * Turns incoming invite messages into a confirmation dialog. Once the dialog is confirmed, it
 * sends an invite request through the fragment's family manager. Null messages, and messages that
 * arrive while the fragment is not resumed, are dropped and not queued.
 */
package com.daltavia.feature.live.familyroom

import com.daltavia.feature.live.familymanage.AliPayRepository
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 家族邀请处理
 */
class FamilyInviteCollector(private val fragment: FamilyRoomFragment) :
    FlowCollector<InfoMsgBean?> {

    override suspend fun emit(value: InfoMsgBean?) {
        onInviteMessage(value)
    }

    private suspend fun onInviteMessage(msgBean: InfoMsgBean?) {
        val infoMsg = msgBean ?: return
        // A resumed fragment is attached, so requireContext below has a context. This check also
        // keeps the dialog to a screen the user can see.
        if (!fragment.isResumed) return
        AliPayRepository.showInviteDialog(
            context = fragment.requireContext(),
            aliPayAccount = infoMsg.invite_info?.target_nickname ?: ""
        ) {
            sendFamilyInvite(infoMsg, fragment)
        }
    }

    companion object {
        /**
         * Missing invite fields fall back to an empty member id, room id 0 and live id 0. The
         * family id is logged before the request is sent.
         */
        private fun sendFamilyInvite(infoMsgBean: InfoMsgBean, fragment: FamilyRoomFragment) {
            FamilyRoomLog.logger().d(FamilyRoomFragment.TAG, "familyId = ${infoMsgBean.invite_info?.family_id}")
            fragment.familyManage.inviteMember(
                memberId = infoMsgBean.invite_info?.target_id ?: "",
                familyId = infoMsgBean.invite_info?.family_id.toString(),
                roomId = infoMsgBean.invite_info?.room_id ?: 0,
                liveId = infoMsgBean.invite_info?.live_id ?: 0
            )
        }
    }

}
