/*
 * Process-wide copy of the live room the user is in and of its mic seats, for code that has no handle on the
 * room session (trackers, RTC reports, gift and member cards). The session writes it on every room change;
 * readers get null / empty when no room is held.
 */
package app.liveroom.service

import android.util.Log
import com.obrovan.data.live.bean.LiveRoom
import ktv.Member2
import ktv.MicSeat2

object LiveRoomHolder {

    private const val TAG = "LiveRoomHolder"

    @Volatile
    private var liveRoom: LiveRoom? = null

    @Volatile
    private var seats: List<MicSeat2> = emptyList()

    /** The room owner (presenter) as the room's server data last named it. */
    @Volatile
    private var hostMember: Member2? = null

    val instance: LiveRoomHolder
        get() = this

    /** The held room. */
    @get:JvmName("heldRoom")
    val room: LiveRoom?
        get() = liveRoom

    fun setRoom(room: LiveRoom?, from: String) {
        log("setRoom from $from: ${room?.roomId}")
        liveRoom = room
    }

    fun saveLiveRoom(room: LiveRoom?, from: String) = setRoom(room, from)

    fun setLiveRoom(room: LiveRoom?) = setRoom(room, "setLiveRoom")

    fun getRoom(): LiveRoom? = liveRoom

    /** The scene of the held room: its mode as text, null without a room. */
    fun currentScene(): String? = liveRoom?.mode?.toString()

    fun getLiveRoom(): LiveRoom? = liveRoom

    /** The room shown and its scene, as the chat rows' wreaths name where they are shown. */
    fun getCurrentRoom(): LiveRoom? = liveRoom

    fun currentRoom(): LiveRoom? = liveRoom

    fun getScene(): String = com.obrovan.core.liveroom.utils.LiveRoomUtils.getSceneType(liveRoom)

    /** The held room's live mode as text, "" without a room. */
    fun getRoomType(): String = liveRoom?.liveMode?.toString() ?: ""

    fun setMembers(members: List<MicSeat2>?) {
        seats = members ?: emptyList()
    }

    fun updateSeats(members: List<MicSeat2>) {
        seats = members
    }

    fun setRoomTags(members: List<MicSeat2>) {
        seats = members
    }

    /** The own user's seat. */
    fun setHostMember(member: Member2?) {
        hostMember = member
    }

    fun getPresenter(): Member2? = hostMember

    /** The room's mic seats as last set. */
    fun getSeats(): List<MicSeat2> = seats

    fun getSeatInfo(): MicSeat2? = seats.firstOrNull { it.seatInfo.isSelf }

    /** The own user's place in the held room (the own seat), which a stage seat's role is read from. */
    fun getRoomContext(): MicSeat2? = getSeatInfo()

    /** The seat of the male guest (gender 0) on a guest mic. */
    fun getMaleSeat(): MicSeat2? = guestSeat(0)

    fun getMaleMember(): Member2? = guestSeat(0)?.member

    /** The seat of the female guest (gender 1) on a guest mic. */
    fun getFemaleSeat(): MicSeat2? = guestSeat(1)

    fun getMicSeats(): List<MicSeat2> = seats

    /** The room's seats, as the room member collector names its stage members. */
    fun getStageMembers(): List<MicSeat2> = seats

    /** Whether the member sits on one of the room's mic seats. */
    fun isOnMic(memberId: String?): Boolean = !memberId.isNullOrEmpty() && seats.any { it.member.id == memberId }

    /** Whether the member is the room's cupid (the host who runs the room). */
    fun isCupid(memberId: String?): Boolean = !memberId.isNullOrEmpty() && hostMember?.id == memberId

    fun getFemaleMember(): Member2? = guestSeat(1)?.member

    private fun guestSeat(gender: Int): MicSeat2? = seats.firstOrNull {
        it.member.gender == gender && it.member.id.isNotEmpty() && !it.seatInfo.type.startsWith("audience")
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }
}
