/*
 * Handles "/schema/one_to_one?target_id=<member id>&mode=<room mode>": calls that member one to one
 * (scene "chat_one_to_one", the love-video room's 1v1 call a chat or a web page starts) from the
 * top activity; the room is checked with the server before the match screen opens. Query names:
 * target_id, mode (optional; a call from a chat opens in video mode).
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.room.RoomMode
import com.daltavia.ui.live.love_video.MelveRenActivity
import scheme.SchemeHandler

class OneToOneSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val mode = uri.getQueryParameter("mode").takeUnless { it.isNullOrEmpty() } ?: RoomMode.currentMode()
        MelveRenActivity.showMatch(activity, uri.getQueryParameter("target_id"), mode, scene = "chat_one_to_one")
    }
}
