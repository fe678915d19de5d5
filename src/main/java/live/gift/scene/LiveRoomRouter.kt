/*
 * Opens a PK live room by its id, with the entry details in VideoRoomExt (the same PK page as
 * LiveRouter.enterLiveRoom).
 */
package live.gift.scene

import android.content.Context
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import router.Router

object LiveRoomRouter {
    /** A room without an id opens nothing. */
    @JvmStatic
    fun openRoom(context: Context?, room: PkLiveRoom, ext: VideoRoomExt?) {
        val roomId = room.room_id ?: return
        Router.navigate("/live/pk_room", "room_id" to roomId, "video_room_ext" to ext)
    }
}
