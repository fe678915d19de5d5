/*
 * Members on the room's mics (ghosts first) and kicking them off the channel.
 */
package app.live.repo

import com.obrovan.core.liveroom.ui.invite.bean.InviteListMember

interface LiveMemberOnMicRepo {
    suspend fun getOnMicMember(roomType: String, stId: String?): List<InviteListMember>?

    suspend fun kickChannel(roomType: String, channelId: String, targetIds: List<String>?, stId: String?): Boolean?
}
