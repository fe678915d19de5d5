/*
 * Live-room helpers shared by the room lists and room hosts: room kind checks on a LiveRoom (family,
 * family hall, hidden, new-style room), the list trace id sent with room exposures, and the ids of the
 * rooms already slid past (sent as the exposure list of the slide request). Callers reach it as an
 * object (LiveRoomUtils.x()) or through LiveRoomUtils.instance; Java calls the @JvmStatic members.
 */
package com.obrovan.core.liveroom.utils

import android.util.Log
import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom
import java.util.UUID

object LiveRoomUtils {
    private const val TAG = "LiveRoomUtils"

    @JvmStatic
    val instance: LiveRoomUtils
        get() = this

    @Volatile
    private var traceId: String = ""

    /** Room ids already shown in the slide list, oldest first. */
    private val shownRoomIds = LinkedHashSet<String>()

    /** Ids saved by persist / saveState, restored by init. */
    private var savedRoomIds: List<String> = emptyList()

    @JvmStatic
    fun init() {
        synchronized(shownRoomIds) {
            shownRoomIds.clear()
            shownRoomIds.addAll(savedRoomIds)
        }
    }

    /** Starts a new list session: a fresh trace id for the room-list exposures. */
    @JvmStatic
    fun createTraceId(): String {
        traceId = UUID.randomUUID().toString().replace("-", "")
        return traceId
    }

    @JvmStatic
    fun getTraceId(): String = traceId.ifEmpty { createTraceId() }

    @JvmStatic
    fun addShownRoom(roomId: String?) {
        if (roomId.isNullOrEmpty()) return
        synchronized(shownRoomIds) { shownRoomIds.add(roomId) }
    }

    @JvmStatic
    fun slideRoomIds(): List<String> = synchronized(shownRoomIds) { shownRoomIds.toList() }

    /** The filters the "all" category sends: the rooms already shown. */
    @JvmStatic
    fun getAllCategoryFilters(): List<String> = slideRoomIds()

    @JvmStatic
    fun persist() {
        savedRoomIds = slideRoomIds()
    }

    @JvmStatic
    fun saveState() = persist()

    @JvmStatic
    fun saveRoomCache() = persist()

    @JvmStatic
    fun onStateSaved() = persist()

    @JvmStatic
    fun reset() {
        synchronized(shownRoomIds) { shownRoomIds.clear() }
        traceId = ""
    }

    @JvmStatic
    fun clearCache() {
        reset()
        savedRoomIds = emptyList()
    }

    @JvmStatic
    fun clearRoomCache() = clearCache()

    /** Peach medals are shown unless a room config hides them; this build has no such switch. */
    @JvmStatic
    fun hidePeachMedal(): Boolean = false

    /**
     * Whether the room is watched through its CDN stream instead of joining RTC: CDN is on, the room
     * has a pull url, and the member is neither the mic 1 member nor on any mic.
     */
    fun shouldUseCdn(room: com.obrovan.data.live.datasource.server.response.OpenLiveResponse, selfId: String?, mic1Id: String?): Boolean =
        core.LiveConfig2.getConfig().isCdnEnabled() && !room.rtc_server?.pull_url.isNullOrEmpty() &&
            selfId != mic1Id && room.live_members?.none { it.id == selfId } != false

    /**
     * Whether the room is a private (exclusive) room, which serves a single guest: the presenter
     * tools that act on the whole room's mics are not offered there.
     */
    @JvmStatic
    fun isService(room: LiveRoom): Boolean = isPrivateRoom(room)

    @JvmStatic
    fun isFamilyRoom(room: LiveRoom?): Boolean {
        if (room == null) return false
        return room.isFamilyRoom || room.mode in intArrayOf(
            RoomMode.FAMILY_THREE.value, RoomMode.FAMILY_THREE_LOCKED.value,
            RoomMode.FAMILY_SIX.value, RoomMode.FAMILY_HALL.value
        )
    }

    /** The three-person family rooms, whose seats 2 and 3 take a man and a woman. */
    @JvmStatic
    fun isOppositeSexRoom(room: LiveRoom?): Boolean =
        room?.mode == RoomMode.FAMILY_THREE.value || room?.mode == RoomMode.FAMILY_THREE_LOCKED.value

    @JvmStatic
    fun isFamilyHallRoom(room: LiveRoom?): Boolean = room?.mode == RoomMode.FAMILY_HALL.value

    /** A room its owner can only leave, not close: the family hall stays open without them. */
    fun isExitOnly(room: LiveRoom): Boolean = isFamilyHallRoom(room)

    @JvmStatic
    fun isHidden(room: LiveRoom): Boolean = room.unvisible

    /** New-style rooms are addressed by their numeric roomId, old ones by legacyRoomId. */
    @JvmStatic
    fun isNewRoom(room: LiveRoom): Boolean = !room.isLegacy

    @JvmStatic
    fun usesRoomId(room: LiveRoom): Boolean = isNewRoom(room)

    @JvmStatic
    fun getMode(room: LiveRoom): Int = room.mode

    @JvmStatic
    fun isPrivateRoom(room: LiveRoom): Boolean = room.isPrivateLiveRoom()

    /** A private room whose mics carry voice only. */
    @JvmStatic
    fun isPrivateAudioRoom(room: LiveRoom): Boolean = isPrivateRoom(room) && isAudioMode(room)

    /** The multi-mic rooms whose audio mic stage shows seats with relation lines (as AudioMicViewModel builds it). */
    private val relationModes = intArrayOf(RoomMode.THREE_MEETING.value, RoomMode.THREE_5_MIC.value, RoomMode.THREE_7_MIC.value)

    @JvmStatic
    fun isRelationRoom(room: LiveRoom): Boolean = room.mode in relationModes

    /** Rooms with the audio mic stage enabled: members apply for its mics directly and each mic shows its gift score. */
    @JvmStatic
    fun supportsQuickApply(room: LiveRoom): Boolean = room.mode in relationModes || room.mode == RoomMode.FAMILY_SIX.value

    @JvmStatic
    fun isGiftCountRoom(room: LiveRoom): Boolean = supportsQuickApply(room)

    /** Rooms whose mics carry voice only. */
    @JvmStatic
    /** A public three-person video room (video blind date). */
    fun isVideoBlindDate(room: LiveRoom): Boolean = room.liveMode == RoomMode.THREE_VIDEO.value

    fun isAudioMode(room: LiveRoom): Boolean = room.liveMode in intArrayOf(
        RoomMode.THREE_AUDIO_PRIVATE.value, RoomMode.LOVE_AUDIO_MODE.value, RoomMode.LOVE_AUDIO_PRIVATE.value, RoomMode.PK_AUDIO.value,
        // the family rooms and halls, whose stage is the audio mic stage
        RoomMode.FAMILY_THREE.value, RoomMode.FAMILY_THREE_LOCKED.value, RoomMode.FAMILY_SIX.value, RoomMode.FAMILY_HALL.value, RoomMode.UNION_HALL.value
    )

    @JvmStatic
    fun getRoomMode(room: LiveRoom): Int = room.liveMode

    @JvmStatic
    fun getSceneType(room: LiveRoom?): String = when {
        room == null -> ""
        isFamilyRoom(room) -> "family_room"
        room.mode == RoomMode.PK_AUDIO.value || room.mode == RoomMode.PK_VIDEO.value ||
            room.mode == RoomMode.PK_VIDEO_HALL.value -> "pk_room"
        else -> "video_room"
    }

    /** Family rooms keep watching the own mic state while minimised to the float window. */
    @JvmStatic
    fun needObserveMicStatus(room: LiveRoom?): Boolean = isFamilyRoom(room)

    @JvmStatic
    fun log(rid: String?) {
        Log.i(TAG, "room rid=$rid, trace=$traceId")
    }
}
