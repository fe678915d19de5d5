/*
 * The room steps of going live: a love room the server opened is entered as a room the member
 * created, and the state of the room left before is cleared ahead of a new video room.
 */
package live.gift.scene

import android.content.Context
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import fh.LiveEnterType

object LiveRoomHelper {

    @JvmStatic
    fun openRoom(context: Context?, room: MelveRenRoom) =
        LiveRoomRouter.openRoom(context, room, VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CUPID_OPEN.getValue()))

    @JvmStatic
    fun clearState() = livestate.LiveStateHolder.reset()
}
