/*
 * The signed-in member's place in the current room: the seat the room's seat list marks as their own,
 * or an audience seat holding the member when they are on no mic.
 */
package room

import app.live.repo.MemberInfoSource
import app.liveroom.service.LiveRoomHolder
import ktv.MicSeat2

class UserRepositoryImpl(private val memberInfoSource: MemberInfoSource) : UserRepository {

    override val selfSeat: MicSeat2
        get() = LiveRoomHolder.getSeatInfo() ?: MicSeat2(memberInfoSource.getInstance().getCurrentMember())
}
