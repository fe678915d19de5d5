/*
 * Who is who in a 1v1 love-call room, as the room screen (BaseMelveRenFragment) asks: the member
 * on the other side of the call, the member's own seat, the guest seat, the host (presenter) and
 * whether the call is an audio one. The host is the room's own member, the guest the first other
 * member on the mic.
 */
package roomext

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.V2Member
import loveroom.getJuniorMember
import melveren.MelveRenRoomUtils
import room.isAudioRoom

object MelveRenRoomExt {
    /** The call partner of myId: the first member on the mic other than them. */
    @JvmStatic
    fun getOtherMember(room: MelveRenRoom, myId: String?): V2Member? = MelveRenRoomUtils.findTargetMember(room, myId)

    /** myId's own entry among the members on the mic. */
    @JvmStatic
    fun getMyMember(room: MelveRenRoom, myId: String?): V2Member? = MelveRenRoomUtils.findMember(room, myId)

    @JvmStatic
    fun getGuestMember(room: MelveRenRoom?): V2Member? = room?.getJuniorMember()

    @JvmStatic
    fun getPresenterId(room: MelveRenRoom): String? = room.member?.id

    /** The room kind as the enter-room tracking names it. */
    fun getTrackRoomType(room: MelveRenRoom): String = if (room.isAudioRoom()) "1v1语音直播间" else "1v1视频直播间"

    @JvmStatic
    fun isPresenter(room: MelveRenRoom, memberId: String?): Boolean =
        !memberId.isNullOrEmpty() && room.member?.id == memberId

    /** The member whose income the room shows: the host, who receives the call's gifts. */
    @JvmStatic
    fun getIncomeMember(room: MelveRenRoom, myId: String?): V2Member? = room.member

    @JvmStatic
    fun isAudioMode(room: MelveRenRoom): Boolean = room.isAudioRoom()
}
