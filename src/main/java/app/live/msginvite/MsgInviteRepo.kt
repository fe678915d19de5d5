/*
 * Suspend contract for loading the invite list and status and for sending batch invites,
 * implemented by MsgInviteRepoImp.
 */
package app.live.msginvite

import com.obrovan.core.liveroom.ui.stage.msginvite.MsgInviteList

interface MsgInviteRepo {
    suspend fun getMsgInviteList(type: Int): MsgInviteList?
    suspend fun getMsgInviteStatus(type: Int): MsgInviteStatus
    suspend fun batchMsgInvite(targetIds: List<String>, type: Int): BatchMsgInviteResult?
}
