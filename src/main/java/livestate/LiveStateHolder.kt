/*
 * The live room this process is in, if any: the room, whether the member is on its mic, and
 * what kind of room it is. The live screens set it on entry and reset it on leaving.
 */
package livestate

import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.V2Member

object LiveStateHolder {
    @Volatile
    private var videoRoom: VideoRoom? = null
    @Volatile
    private var living: Boolean = false
    @Volatile
    private var pkLive: Boolean = false
    @Volatile
    private var pkOnMic: Boolean = false
    @Volatile
    private var familyInRoom: Boolean = false
    @Volatile
    private var familyOnMic: Boolean = false

    /** The PK room the member is in (set by the PK room while it shows), or null. */
    @JvmStatic
    var currentPkLiveRoom: com.daltavia.ui.live.pk_live.bean.PkLiveRoom? = null

    @JvmStatic
    fun getPkLiveRoom() = currentPkLiveRoom

    @JvmStatic
    fun setVideoRoom(room: VideoRoom?) {
        videoRoom = room
    }

    @JvmStatic
    fun getVideoRoom(): VideoRoom? = videoRoom

    @JvmStatic
    fun getRoom(): VideoRoom? = videoRoom

    @JvmStatic
    fun currentRoom(): VideoRoom? = videoRoom

    @JvmStatic
    fun hasRoom(): Boolean = videoRoom != null

    @JvmStatic
    fun isVideoRoomActive(): Boolean = videoRoom != null

    @JvmStatic
    fun isInVideoRoom(): Boolean = videoRoom != null

    /** The member is in a room of any kind or is broadcasting. */
    @JvmStatic
    fun isInRoomOrLive(): Boolean = videoRoom != null || living || pkLive || familyInRoom

    /** True while the member is in any room or live (invite pop-ups then show no preview). */
    @JvmStatic
    fun isActive(): Boolean = isInRoomOrLive()

    /** True while the member is live (set by setLiving). */
    @JvmStatic
    fun isLive(): Boolean = living

    @JvmStatic
    fun setLiving(on: Boolean) {
        living = on
    }

    @JvmStatic
    fun setPkState(live: Boolean, onMic: Boolean) {
        pkLive = live
        pkOnMic = onMic
    }

    @JvmStatic
    fun isPkLive(): Boolean = pkLive

    @JvmStatic
    fun isPkOnMic(): Boolean = pkOnMic

    /** The member's PK room state: 0 out of a PK room, 1 in one, 2 on its mic. */
    fun getRoomState(): Int = when {
        !pkLive -> 0
        pkOnMic -> 2
        else -> 1
    }

    @JvmStatic
    fun setFamilyState(inRoom: Boolean, onMic: Boolean) {
        familyInRoom = inRoom
        familyOnMic = onMic
    }

    @JvmStatic
    fun isFamilyInRoom(): Boolean = familyInRoom

    @JvmStatic
    fun isFamilyOnMic(): Boolean = familyOnMic

    /** True while a love-video (one-to-one) room's screen is open. */
    @JvmStatic
    fun isInLantaRen(): Boolean = app.delegate.ActivityUtils.currentMelveRenRoom != null

    /** True while a small team's room is open. */
    @JvmStatic
    fun isInTeamRoom(): Boolean = app.delegate.ActivityUtils.getSyriVel(null) != null

    @JvmStatic
    fun reset() {
        videoRoom = null
        living = false
        pkLive = false
        pkOnMic = false
        familyInRoom = false
        familyOnMic = false
    }

    /** The video room the member is in, null outside rooms (pay offers pick chat or live names by it). */
    @JvmStatic
    val liveRoom: VideoRoom?
        get() = videoRoom

    /** True while the member is in a live video room. */
    @JvmStatic
    fun isLiveVideo(): Boolean = videoRoom != null

    @Volatile
    private var familyRoom: BaseLiveRoom? = null

    /** The three-person (matching) video room the member is in, as the room screens set it. */
    @JvmStatic
    fun getThreeVideoRoom(): VideoRoom? = videoRoom

    @JvmStatic
    fun setFamilyRoom(room: BaseLiveRoom?) {
        familyRoom = room
    }

    @JvmStatic
    fun getFamilyRoom(): BaseLiveRoom? = familyRoom

    /** The kind of container page (RoomType value) a room opens in: the container view model's own answer. */
    @JvmStatic
    fun getRoomType(room: BaseLiveRoom?, openRoomMode: Int): Int =
        app.live.state.LiveStateHolder.resolveRoomType(room, openRoomMode)

    /** The room key fields of a video room (legacy and new room id, live id, mode, presenter) as a container room. */
    @JvmStatic
    fun toLiveRoom(room: VideoRoom?): BaseLiveRoom? {
        room ?: return null
        return BaseLiveRoom().apply {
            room_id = room.room_id
            new_room_id = room.new_room_id
            live_id = room.liveId
            mode = room.mode?.toString()
            unvisible = room.unvisible
            member = V2Member().apply { id = room.getPresenterId() }
        }
    }
}
