/*
 * Opens the live room a share names in the live container, with the share's entry type and sharer
 * as the room's entry details; a share without a room opens nothing.
 */
package live

import android.content.Context
import com.daltavia.ui.live.video.bean.LiveShareVideoExtras
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.obrovan.data.message.bean.LiveRoomShareMsg

object LiveRoomLauncher {
    @JvmStatic
    fun launchFromShare(context: Context?, msg: LiveRoomShareMsg?, extras: LiveShareVideoExtras) {
        val roomId = msg?.room_id
        if (roomId.isNullOrEmpty()) return
        val ext = VideoRoomExt.build(extras.from).setFromWhoID(extras.share_member)
        com.daltavia.utils.LiveRouter.startVideoRoom(context, roomId, ext)
    }
}
