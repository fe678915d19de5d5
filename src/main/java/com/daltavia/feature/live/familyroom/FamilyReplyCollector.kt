/*
 * Turns incoming invite replies into a dialog with reject and accept actions. Each action sends a
 * reply for the sender's family through the fragment's family manager. Messages that are null or
 * arrive while the fragment is not resumed are dropped, and missing reply fields show as empty
 * strings.
 */
package com.daltavia.feature.live.familyroom

import com.daltavia.feature.live.familymanage.AliPayRepository
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 家族邀请回复处理
 */
class FamilyReplyCollector(private val fragment: FamilyRoomFragment) :
    FlowCollector<InfoMsgBean?> {

    override suspend fun emit(value: InfoMsgBean?) {
        onReplyMessage(value)
    }

    private suspend fun onReplyMessage(msgBean: InfoMsgBean?) {
        val infoMsg = msgBean ?: return
        // A resumed fragment is attached, so requireContext below has a context.
        if (!fragment.isResumed) return
        AliPayRepository.showReplyDialog(
            context = fragment.requireContext(),
            fromNickName = infoMsg.reply_info?.send_member_name ?: "",
            fromWxId = infoMsg.reply_info?.send_family_nickname ?: "",
            aliPayAccout = infoMsg.reply_info?.send_member_avatar_url ?: "",
            rejectAction = {
                rejectFamilyReply(fragment, infoMsg)
            }
        ) {
            acceptFamilyReply(fragment, infoMsg)
        }
    }

    companion object {
        /**
         * Sends status 1 for a rejection, while acceptFamilyReply sends status 2 for the same
         * family id. These two status numbers are the only difference between the two calls.
         */
        fun rejectFamilyReply(fragment: FamilyRoomFragment, infoMsgBean: InfoMsgBean) {
            val familyId = infoMsgBean.reply_info?.send_family_id ?: return
            fragment.familyManage.replyInvite(
                familyId = familyId.toString(),
                status = 1
            )
        }

        fun acceptFamilyReply(fragment: FamilyRoomFragment, infoMsgBean: InfoMsgBean) {
            val familyId = infoMsgBean.reply_info?.send_family_id ?: return
            fragment.familyManage.replyInvite(
                familyId = familyId.toString(),
                status = 2
            )
        }
    }

}
