/*
 * Member look-ups of the love (1v1) room as its audio guest seats read them.
 */
package room

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.V2Member
import melveren.MelveRenRoomUtils
import roomext.MelveRenRoomExt

object LoveVideoRoomUtils {
    /** The room's member with [id] (the host or a member on the stage), or null. */
    @JvmStatic
    fun findMember(room: MelveRenRoom, id: String?): V2Member? = MelveRenRoomUtils.findMember(room, id)

    /** True when [memberId] is the guest the room has taken onto its second seat. */
    @JvmStatic
    fun isSelectedMember(room: MelveRenRoom, memberId: String?): Boolean =
        !memberId.isNullOrEmpty() && MelveRenRoomExt.getGuestMember(room)?.id == memberId
}
