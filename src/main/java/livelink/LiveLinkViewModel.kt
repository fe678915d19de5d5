/*
 * The room's live-link (连屏) state for the presenter's link entrance (LiveLinkTool): the link
 * messages of the room's control messages (hint, match launch, fail, cancel, success delay, invite,
 * start, refuse, end) and the link's requests (cancel a match, answer an invite, hang up), sent
 * through LiveConnectApi. A cancelled match is also told on the match-cancel flow.
 */
package livelink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.repo.ControlMsgFlowProvider
import app.liveconnect.api.LiveConnectApi
import app.network3.NetworkManager
import com.daltavia.live_link.bean.LiveLinkInviteBean
import com.daltavia.live_link.repo.bean.LinkInviteResponse
import com.daltavia.live_link.repo.bean.LinkRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class LiveLinkViewModel(private val controlMsgRepo: ControlMsgFlowProvider) : ViewModel() {

    private val api: LiveConnectApi
        get() = NetworkManager.createService(LiveConnectApi::class.java)

    private val matchCancelled = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    private inline fun <reified T> messages(): Flow<T> = controlMsgRepo.getControlMsgFlow().filterIsInstance()

    fun getLinkHintFlow(): Flow<LiveLinkHint> = messages()

    fun getLinkLaunchFlow(): Flow<LiveLinkLaunch> = messages()

    fun getMatchFailFlow(): Flow<LiveLinkMatchFail> = messages()

    fun getLinkEndFlow(): Flow<LiveLinkEnd> = messages()

    fun getLinkInviteFlow(): Flow<LiveLinkInviteBean> = messages()

    fun getLinkStartFlow(): Flow<LiveLinkStart> = messages()

    fun getLinkRefuseFlow(): Flow<LiveLinkRefuse> = messages()

    /** True once matching was cancelled, by this member (cancelMatch) or by the server's message. */
    fun getMatchCancelFlow(): Flow<Boolean> = merge(matchCancelled, messages<LiveLinkMatchCancel>().map { true })

    fun getSuccessDelayFlow(): Flow<LiveLinkSuccessDelay> = messages()

    /** Stops matching (GET v3/live_connect/close_match); once the server agrees the match is cancelled. */
    fun cancelMatch() {
        viewModelScope.launch {
            if (api.closeMatch().await()?.isSuccess == true) matchCancelled.emit(true)
        }
    }

    /** Answers a link invite: accepted (status 1) or refused (status 2). */
    fun dealInvite(invite: LiveLinkInviteBean, accept: Boolean) {
        viewModelScope.launch {
            api.dealInvite(LinkInviteResponse(invite.inviteId, invite.roomId, if (accept) 1 else 2)).await()
        }
    }

    /** Hangs the room's link up; the server's link-end message then ends it on the entrance. */
    fun closeLink(roomId: Long, liveId: Long, recomId: String) {
        viewModelScope.launch {
            api.closeLiveConnect(LinkRoomInfo(roomId.toString(), liveId.toString(), recomId.ifEmpty { null })).await()
        }
    }
}
