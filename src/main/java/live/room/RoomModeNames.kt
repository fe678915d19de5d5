/*
 * Collects room-mode name strings and helpers that read the mode of several room bean types as a
 * string via toString.
 */
package live.room

import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom

/**
 *
 * 房间模式
 */
object RoomModeNames {

    const val THREE_VIDEO_PRIVATE = "three_video_private"
    const val PK_VIDEO = "pk_video"
    const val PK_VIDEO_HALL = "pk_video_hall"
    const val SMALL_TEAM = "small_team"
    const val CONVERSATION = "conversation"
    const val MINE = "mine"

    fun getLiveRoomMode(liveroom: LiveRoom): String {
        return liveroom.mode.toString()
    }

    fun getRoomMode(room: Room): String {
        return room.mode.toString()
    }

    /**
     * A null room or a null mode yields the four-character string "null" through Kotlin's nullable
     * toString, never a null reference.
     */
    fun getMelveRenRoomMode(melveRenRoom: MelveRenRoom?): String {
        return melveRenRoom?.mode.toString()
    }

    fun getPkLiveRoomMode(pkLiveRoom: PkLiveRoom?): String {
        return pkLiveRoom?.mode.toString()
    }

    /**
     * Only three of the constants are also exposed as properties.
     */
    val conversationMode: String
        get() = CONVERSATION

    val mineMode: String
        get() = MINE

    val syriVelMode: String
        get() = SMALL_TEAM

}
