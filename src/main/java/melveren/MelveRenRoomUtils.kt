/*
 * Reads a love-video room (MelveRenRoom): its members on stage, the partner of a member, the host,
 * whether it is private, audio or video, live, and the names analytics and gifts use for it.
 */
package melveren

import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.V2Member
import mode.LoveVideoMode

object MelveRenRoomUtils {

    /** The member with [id] among those on stage, or null. */
    @JvmStatic
    fun findMember(room: MelveRenRoom?, id: String?): V2Member? =
        if (id.isNullOrEmpty()) null else room?.live_members?.firstOrNull { it.id == id }

    @JvmStatic
    fun findRoomMember(room: MelveRenRoom?, id: String?): V2Member? = findMember(room, id)

    @JvmStatic
    fun findRoomMemberById(room: MelveRenRoom?, id: String?): V2Member? = findMember(room, id)

    @JvmStatic
    fun findStageMember(room: MelveRenRoom?, id: String?): V2Member? = findMember(room, id)

    /** The first member on stage other than [myId]: the call partner. */
    @JvmStatic
    fun findTargetMember(room: MelveRenRoom?, myId: String?): V2Member? =
        room?.live_members?.firstOrNull { it.id != null && it.id != myId }

    @JvmStatic
    fun findPartner(room: MelveRenRoom?, myId: String?): V2Member? = findTargetMember(room, myId)

    @JvmStatic
    fun isParticipant(room: MelveRenRoom?, id: String?): Boolean = findMember(room, id) != null

    /** A member on stage may speak. */
    @JvmStatic
    fun canSpeak(room: MelveRenRoom?, id: String?): Boolean = findMember(room, id) != null

    @JvmStatic
    fun getRoomMemberIds(room: MelveRenRoom?): List<String> = room?.live_members?.mapNotNull { it.id } ?: emptyList()

    @JvmStatic
    fun isHost(room: MelveRenRoom?, id: String?): Boolean = !id.isNullOrEmpty() && room?.member?.id == id

    @JvmStatic
    fun getAuthorId(room: MelveRenRoom?): String? = room?.member?.id

    @JvmStatic
    fun isPrivate(room: MelveRenRoom?): Boolean = room?.is_private == true

    @JvmStatic
    fun isPrivateRoom(room: MelveRenRoom?): Boolean = isPrivate(room)

    @JvmStatic
    fun getMode(room: MelveRenRoom?): String? = room?.mode

    @JvmStatic
    fun isAudioRoom(room: MelveRenRoom?): Boolean = LoveVideoMode.isAudioMode(room?.mode)

    @JvmStatic
    fun isVideoRoom(room: MelveRenRoom?): Boolean = LoveVideoMode.isVideoMode(room?.mode)

    @JvmStatic
    fun isVideoEnabled(room: MelveRenRoom?): Boolean = isVideoRoom(room)

    /** A public video room with three or more members on stage shows three video windows. */
    @JvmStatic
    fun isThreeVideo(room: MelveRenRoom?): Boolean =
        isVideoRoom(room) && !isPrivate(room) && (room?.live_members?.size ?: 0) >= 3

    /** A room is live while it has a live session id. */
    @JvmStatic
    fun isLive(room: MelveRenRoom?): Boolean = !room?.live_id.isNullOrEmpty()

    /** The room kind as analytics names it. */
    @JvmStatic
    fun getRoomModel(room: MelveRenRoom?): String {
        val kind = if (isAudioRoom(room)) "语音" else "视频"
        return if (isPrivate(room)) "专属${kind}相亲" else "${kind}相亲"
    }

    /** The page name gift sending reports for the room. */
    @JvmStatic
    fun getRoomPageName(room: MelveRenRoom?): String =
        if (isPrivate(room)) SceneAliasName.LOVE_VIDEO_BRARINEX_ROOM.aliasName else SceneAliasName.LOVE_VIDEO_ROOM.aliasName
}
