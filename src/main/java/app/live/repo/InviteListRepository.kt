/*
 * Loads invite candidates per room type and stId, and invites target ids into a channel, returning
 * success.
 */
package app.live.repo

import com.obrovan.core.liveroom.ui.invite.bean.InviteListMember

interface InviteListRepository {

    suspend fun getInviteList(roomType: String, stId: String): MutableList<InviteListMember>?

    suspend fun inviteMembers(
        roomType: String,
        channelId: String,
        targetIds: List<String>,
        stId: String
    ): Boolean
}
