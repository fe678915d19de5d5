/*
 * Reads a PK room bean for the live screens and requests: its kind (audio / video / video hall),
 * the scene names sent with gifts and analytics, and who sits on which mic seat.
 */
package com.daltavia.ui.live.pk_live.bean

import app.errors.RoomMode
import com.daltavia.ui.me.bean.V2Member

object PkLiveRoomUtils {

    /** The PK room scenes: the room mode (app.errors.RoomMode) a room has, the alias sent as mode and the name shown. */
    enum class SceneAlias(val mode: RoomMode, private val alias: String, private val aliasName: String, val value: String) {
        PK_AUDIO(RoomMode.PK_AUDIO, "audio", "PK语音房", "pk_audio_room"),
        PK_VIDEO(RoomMode.PK_VIDEO, "video", "PK视频房", "pk_video_room"),
        PK_VIDEO_HALL(RoomMode.PK_VIDEO_HALL, "video_hall", "PK视频大厅", "pk_video_hall");

        fun getAlias(): String = alias
        fun getAliasName(): String = aliasName
    }

    @JvmStatic
    fun getSceneAlias(room: PkLiveRoom): SceneAlias =
        SceneAlias.values().firstOrNull { it.mode.toString() == room.mode?.trim() } ?: SceneAlias.PK_VIDEO

    @JvmStatic
    fun getSceneAliasName(room: PkLiveRoom): SceneAlias = getSceneAlias(room)

    /** The gift scene of the room; value is what the gift request sends. */
    @JvmStatic
    fun getGiftScene(room: PkLiveRoom): SceneAlias = getSceneAlias(room)

    @JvmStatic
    fun getSceneType(room: PkLiveRoom): String = getSceneAlias(room).value

    /** The gift panel's source page of the room's scene. */
    fun getGiftPageSource(room: PkLiveRoom): com.daltavia.ui.gift.widget.GiftPageSource = when (getSceneAlias(room)) {
        SceneAlias.PK_AUDIO -> com.daltavia.ui.gift.widget.GiftPageSource.PK_AUDIO_ROOM
        SceneAlias.PK_VIDEO -> com.daltavia.ui.gift.widget.GiftPageSource.PK_VIDEO_ROOM
        SceneAlias.PK_VIDEO_HALL -> com.daltavia.ui.gift.widget.GiftPageSource.PK_VIDEO_HALL_ROOM
    }

    @JvmStatic
    fun isAudioRoom(room: PkLiveRoom): Boolean = getSceneAlias(room) == SceneAlias.PK_AUDIO

    @JvmStatic
    fun isPkAudioRoom(room: PkLiveRoom): Boolean = isAudioRoom(room)

    @JvmStatic
    fun isPkVideoRoom(room: PkLiveRoom): Boolean = getSceneAlias(room) == SceneAlias.PK_VIDEO

    @JvmStatic
    fun isPkVideoHallRoom(room: PkLiveRoom): Boolean = getSceneAlias(room) == SceneAlias.PK_VIDEO_HALL

    /** A PK room proper (audio or video), as opposed to the video hall. */
    @JvmStatic
    fun isPkRoom(room: PkLiveRoom): Boolean = !isPkVideoHallRoom(room)

    /** 0 audio, 1 video, 2 video hall. */
    @JvmStatic
    fun getPkLiveType(room: PkLiveRoom): Int = getSceneAlias(room).ordinal

    @JvmStatic
    fun getPkType(room: PkLiveRoom): String = getSceneAlias(room).getAlias()

    @JvmStatic
    fun getPkRoomId(room: PkLiveRoom): String? = room.room_id

    @JvmStatic
    fun getRoomKey(room: PkLiveRoom): String = "${getSceneAlias(room).value}_${room.room_id}"

    @JvmStatic
    fun getSceneId(room: PkLiveRoom): String? = room.live_id

    @JvmStatic
    fun getPageFrom(room: PkLiveRoom): String = getSceneAlias(room).value

    @JvmStatic
    fun roomSource(room: PkLiveRoom): String = getSceneAlias(room).value

    @JvmStatic
    fun getAuthorId(room: PkLiveRoom): String? = room.member?.id

    /** The tag that ends the room's event keys. */
    @JvmStatic
    fun getRoomTag(room: PkLiveRoom): String = room.getRoomTag()

    /** The seat of the given member, or null when they hold none. */
    @JvmStatic
    fun findSeat(room: PkLiveRoom, memberId: String?): PkLiveRoom.Seat? =
        if (memberId == null) null else room.seats?.firstOrNull { it.member?.id == memberId }

    /** The member on a mic seat of this room, or null. */
    @JvmStatic
    fun findMember(room: PkLiveRoom, memberId: String?): V2Member? = findSeat(room, memberId)?.member

    /** The host or a seated member of this room, or null. */
    @JvmStatic
    fun getLiveMember(room: PkLiveRoom, memberId: String?): V2Member? =
        if (memberId != null && room.member?.id == memberId) room.member else findMember(room, memberId)

    /** True when the member belongs to the opposing room of a running PK battle. */
    @JvmStatic
    fun isOtherRoomMember(room: PkLiveRoom, memberId: String?): Boolean =
        room.pk_room?.let { getLiveMember(it, memberId) } != null

    @JvmStatic
    fun isMemberMicOpen(room: PkLiveRoom, memberId: String?): Boolean = findSeat(room, memberId)?.mic_status == 1

    @JvmStatic
    fun isSeatMicClosed(room: PkLiveRoom, seat: String?): Boolean {
        val s = room.seats?.firstOrNull { it.seat == seat } ?: return false
        return s.closed == 1 || s.mic_status == 0
    }

    /** The first free, open seat; null when all are taken. */
    @JvmStatic
    fun getSeat(room: PkLiveRoom): String? = room.seats?.firstOrNull { it.member == null && it.closed != 1 }?.seat
}
