/*
 * Opens a PK room the member goes live in: the server opens (or finds) the room of the channel
 * ("110" video, "111" audio, "113" video hall) under the given name, the room is entered as one
 * the member created, and the caller hears of the room, or of null when none was opened.
 */
package Js

import android.content.Context
import app.pklive.request.PkLiveRepository
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import fh.LiveEnterType
import live.gift.scene.LiveRoomRouter

object PkRoomLauncher {

    @JvmStatic
    fun launch(context: Context, channel: String, roomName: String?, callback: (PkLiveRoom?) -> Unit) {
        PkLiveRepository(context).fetchRoomByName(channel, roomName) { room ->
            if (room != null) {
                LiveRoomRouter.openRoom(context, room, VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CUPID_OPEN.getValue()))
            }
            callback(room)
        }
    }
}
