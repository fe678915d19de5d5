/*
 * Opens a PK live room from the top activity, using "id" as the room_id of a new PkLiveRoom and
 * "mode" as the PK room type on a VideoRoomExt.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import live.gift.scene.LiveRoomRouter
import scheme.SchemeHandler

class PkRoomSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        // Neither parameter is checked, so a missing id or mode reaches openRoom as null.
        val roomId = uri.getQueryParameter("id")
        val mode = uri.getQueryParameter("mode")
        val activity = ActivityStateChecker.getTopActivity()
        LiveRoomRouter.openRoom(
            activity, PkLiveRoom().apply {
                this.room_id = roomId
            }, VideoRoomExt.build().setPkRoomType(mode)
        )
    }
}
