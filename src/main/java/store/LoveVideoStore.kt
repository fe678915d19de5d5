/*
 * Holds the love-video room the user is in: the room as the server last answered it and the id of
 * the room the user came from (sent with the next room-info request). release drops the room when
 * the page finishes (keepRoomId false also forgets the id).
 */
package store

import com.daltavia.ui.live.love_video.bean.MelveRenRoom

class LoveVideoStore {
    @Volatile
    private var room: MelveRenRoom? = null

    @Volatile
    private var roomId: String? = null

    fun room(): MelveRenRoom? = room

    fun roomId(): String? = roomId

    fun setRoom(value: MelveRenRoom?) {
        room = value
    }

    fun setRoomId(value: String?) {
        roomId = value
    }

    fun release(released: MelveRenRoom?, keepRoomId: Boolean) {
        if (released == null || released === room) room = null
        if (!keepRoomId) roomId = null
    }
}
