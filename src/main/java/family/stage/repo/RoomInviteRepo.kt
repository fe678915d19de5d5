/*
 * Declares how to read the live room and fetch the members who can be invited to a given mic seat.
 */
package family.stage.repo

import kotlinx.coroutines.flow.StateFlow
import app.stage.InviteMemberBean
import com.obrovan.data.live.bean.LiveRoom

interface RoomInviteRepo {
    fun observeLiveRoom(): StateFlow<LiveRoom?>
    suspend fun getMembersList(roomId: String, liveId: String, micSeat: Int): List<InviteMemberBean>?
}
