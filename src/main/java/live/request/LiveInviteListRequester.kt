/*
 * Loads the waiting-invite list for a live room page by page and sends invitations into a private
 * room, both through MelveRenApi with enqueueCall. Each reply is reduced to a nullable list or a
 * boolean before it reaches the caller's callback.
 */
package live.request

import app.melveren.api.MelveRenApi
import app.network3.NetworkManager
import com.daltavia.ui.live.base.bean.LiveInviteMember
import http.enqueueCall
import live.invite.InviteMemberFetcher

/**
 * 直播邀请列表及邀请请求
 */
class LiveInviteListRequester : InviteMemberFetcher {

    override fun fetchInviteMembers(
        sceneId: Int,
        page: Int,
        roomId: String?,
        liveId: String?,
        onCallBack: ((List<LiveInviteMember>?) -> Unit)?
    ) {
        // The request is keyed by liveId and page, and the list inside the reply model is handed
        // back as is.
        NetworkManager.instance.createService(MelveRenApi::class.java)
            .waitInvite(liveId, page)
            ?.enqueueCall(false) {
            onSuccess = { _, model -> onCallBack?.invoke(model?.list) }
            // Failure and error both yield null, the same as a successful reply whose model or
            // list is null.
            onFailure = { _, _ -> onCallBack?.invoke(null) }
            onError = { _, _ -> onCallBack?.invoke(null) }
        }
    }

    fun inviteMembers(
        ids: List<String>,
        sceneId: Int,
        roomId: String?,
        liveId: String?,
        isFree: Boolean,
        micSource: String,
        onSuccess: ((Boolean) -> Unit)?
    ) {
        // Invites the given ids into the room identified by liveId; success reports true, failure
        // or error reports false.
        NetworkManager.instance.createService(MelveRenApi::class.java)
            .inviteToPrivateRoom(liveId, ids)
            ?.enqueueCall {
                // this. is needed here because the function parameter onSuccess shadows the
                // builder property of the same name.
                this.onSuccess = { _, _ -> onSuccess?.invoke(true) }
                onFailure = { _, _ -> onSuccess?.invoke(false) }
                onError = { _, _ -> onSuccess?.invoke(false) }
            }
    }
}
