/*
 * The live room this process is in, if any: the room, whether the member is on its mic, and
 * what kind of room it is. The live screens set it on entry and reset it on leaving.
 */
package livestate

import com.daltavia.ui.live.video.bean.VideoRoom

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

    /** The member is in a room of any kind or is broadcasting. */
    @JvmStatic
    fun isInRoomOrLive(): Boolean = videoRoom != null || living || pkLive || familyInRoom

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

    @JvmStatic
    fun setFamilyState(inRoom: Boolean, onMic: Boolean) {
        familyInRoom = inRoom
        familyOnMic = onMic
    }

    @JvmStatic
    fun isFamilyInRoom(): Boolean = familyInRoom

    @JvmStatic
    fun isFamilyOnMic(): Boolean = familyOnMic

    @JvmStatic
    fun reset() {
        videoRoom = null
        living = false
        pkLive = false
        pkOnMic = false
        familyInRoom = false
        familyOnMic = false
    }
}
