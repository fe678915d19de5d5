/*
 * Implements MsgInviteRepo by creating MsgInviteApi on every call, awaiting the response and
 * mapping it to local result types. The type argument chooses which response fields are read.
 * Outcomes are also shown to the user as toasts.
 */
package app.live.msginvite

import app.network3.NetworkManager
import com.obrovan.core.common.utils.ToastUtil

import com.obrovan.core.liveroom.ui.stage.msginvite.MsgInviteList

class MsgInviteRepoImp : MsgInviteRepo {
    override suspend fun getMsgInviteStatus(type: Int): MsgInviteStatus {
        val result = NetworkManager.instance.createService(MsgInviteApi::class.java).getMatchMembersDeadline(type)
            .await()

        // Type 3 reads the third-public fields and type 4 the third-exclusive ones. For any other
        // type, or for a null response or null data, the result is false and 0, so this method
        // never returns null.
        val isShow = when (type) {
            3 -> result?.data?.isShowThirdPublic ?: false
            4 -> result?.data?.isShowThirdExclusive ?: false
            else -> false
        }

        val deadline = when (type) {
            3 -> result?.data?.thirdPublicDeadline ?: 0
            4 -> result?.data?.thirdExclusiveDeadline ?: 0
            else -> 0
        }

        return MsgInviteStatus(deadline, isShow)
    }

    override suspend fun batchMsgInvite(targetIds: List<String>, type: Int): BatchMsgInviteResult? {
        val result = NetworkManager.instance.createService(MsgInviteApi::class.java).multiSayHello(targetIds, type).await()
        // Only a successful response shows the completion toast and returns a result. A failed or
        // null response returns null without a toast.
        return if (result?.isSuccess == true) {
            ToastUtil.show("上麦邀请发送完成")
            val deadline = when (type) {
                3 -> result.data?.thirdPublicDeadline ?: 0
                4 -> result.data?.thirdExclusiveDeadline ?: 0
                else -> 0
            }
            BatchMsgInviteResult(deadline)
        } else {
            null
        }
    }

    override suspend fun getMsgInviteList(type: Int): MsgInviteList? {
        val result = NetworkManager.instance.createService(MsgInviteApi::class.java).getMatchMembers(type).await()
        return if (result?.isSuccess == true) {
            MsgInviteList(true, result.data?.memberList ?: emptyList())
        } else {
            // Code 50000 returns a failed list carrying the message and shows no toast. Any other
            // failure toasts the message, which is empty if absent, and returns null.
            if (result?.code == 50000) {
                MsgInviteList(false, errorMessage = result.message ?: "")
            } else {
                ToastUtil.show(result?.message ?: "")
                null
            }
        }
    }
}
