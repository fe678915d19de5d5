/*
 * Whom the gift box of the open room can send to: the presenter and the members on the stage of
 * the seven-seat audio room (get_targets_from_giftbox).
 */
package giftbox

import com.daltavia.model.live.LiveMember
import livestate.LiveRoomState

object GiftBoxTargets {
    @JvmStatic
    fun getMembers(): List<LiveMember> {
        val room = LiveRoomState.getAudioRoom() ?: return emptyList()
        return (listOfNotNull(room.presenter) + room.stage_members.orEmpty().values.filterNotNull()).distinctBy { it.member_id }
    }
}
