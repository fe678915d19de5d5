/*
 * The family-union part of a family room: the invite, reply and info messages that arrive over IM
 * (FamilyRepo.messageFlow, told apart by msgType), sending an invite and answering one.
 * inviteResult emits the outcome of each invite request; familyStateFlow emits true once an
 * accepted invite has changed the member's family.
 */
package com.daltavia.feature.live.familymanage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo
import family.manage.FamilyRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FamilyManageViewModel(private val repo: FamilyRepo) : ViewModel() {
    private val inviteResults = MutableSharedFlow<Boolean?>(extraBufferCapacity = 1)
    private val familyState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val memberFamilyInfo = MutableSharedFlow<MemberFamilyInfo?>(replay = 1)

    private fun messages(type: String): Flow<InfoMsgBean?> =
        repo.messageFlow.filter { it.msgType == type }.map { it as? InfoMsgBean }

    /** Asks the inviter to confirm inviting a member. */
    fun inviteMessages(): Flow<InfoMsgBean?> = messages("FAMILY_UNION_INVITE_POPUP")

    /** An invite the member may accept or refuse. */
    fun replyFlow(): Flow<InfoMsgBean?> = messages("FAMILY_UNION_INVITE_REPLY_POPUP")

    /** The closing notice of an invite (its data.content is shown). */
    fun infoMsgFlow(): Flow<InfoMsgBean?> = messages("FAMILY_UNION_INVITE_FINISH")

    fun inviteResult(): Flow<Boolean?> = inviteResults

    /** The same results under the name the member card's loader uses. */
    fun inviteResultFlow(): Flow<Boolean?> = inviteResults

    fun familyStateFlow(): Flow<Boolean> = familyState

    /** The family of the member a card shows (loadMemberFamilyInfo); null when the request failed. */
    fun familyInfoFlow(): Flow<MemberFamilyInfo?> = memberFamilyInfo

    /** Asks for targetId's family as seen from the room roomId / liveId of mode. */
    fun loadMemberFamilyInfo(targetId: String, roomId: String, liveId: String, mode: Int) {
        viewModelScope.launch {
            memberFamilyInfo.emit(runCatching { repo.getMemberFamilyInfo(targetId, roomId, liveId, mode) }.getOrNull())
        }
    }

    /** A failed request counts as a refused invite. */
    fun inviteMember(memberId: String, familyId: String, roomId: Int, liveId: Int) {
        viewModelScope.launch {
            inviteResults.emit(runCatching { repo.inviteToFamily(memberId, familyId, roomId, liveId) }.getOrDefault(false))
        }
    }

    /** status 1 refuses, 2 accepts the invite of familyId. */
    fun replyInvite(familyId: String, status: Int) {
        viewModelScope.launch {
            val ok = runCatching { repo.replyToFamilyRequest(familyId, status) }.getOrDefault(false)
            if (ok && status == 2) familyState.emit(true)
        }
    }
}
