/*
 * The two seats of a 1v1 love-call room as its stage screens read them: the senior seat is the
 * room's own member (its host), the junior seat the first other member on the mic; plus who is on
 * the mic and whether the room and its reward task are there.
 */
package loveroom

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.V2Member

fun MelveRenRoom.getSeniorMember(): V2Member? = member

fun MelveRenRoom.getJuniorMember(): V2Member? =
    live_members?.firstOrNull { it.id != null && it.id != member?.id }

/** True when memberId holds a mic seat (the host's or one of the members on the mic). */
fun MelveRenRoom.isCurrentMemberOnMic(memberId: String?): Boolean =
    !memberId.isNullOrEmpty() && (member?.id == memberId || live_members?.any { it.id == memberId } == true)

/** The member to put on the mic next: the first member on the mic other than memberId. */
fun MelveRenRoom.getNextMicMember(memberId: String?): V2Member? =
    live_members?.firstOrNull { it.id != null && it.id != memberId }

fun MelveRenRoom.isRoomAvailable(): Boolean = !room_id.isNullOrEmpty()

/** Reward tasks run while the room has a live going. */
fun MelveRenRoom.isRewardEnabled(): Boolean = !live_id.isNullOrEmpty()
