/*
 * The members on the mic seats of the room this process holds (LiveRoomHolder), as the JSON list
 * of id and seat that web pages ask for (getRoomOnStageMember).
 */
package stage

import app.liveroom.service.LiveRoomHolder
import helper.JsonConverter

object StageMemberHolder {
    @JvmStatic
    fun getOnStageMembers(): String = JsonConverter.toJson(
        LiveRoomHolder.getSeats().filter { it.member.id.isNotEmpty() }
            .map { StageMemberItem(it.member.id, it.seatInfo.index) }
    )
}
