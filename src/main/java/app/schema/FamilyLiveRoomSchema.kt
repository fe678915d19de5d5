/*
 * Handles "/schema/family_live_room?mode=<room mode>&id=<room id>": enters that family room through
 * the live-room-mode route (/feature/live_room_mode), with the id as both room_id and
 * last_room_id, as a family_live_room link in a message does. Query names: mode, id.
 */
package app.schema

import android.net.Uri
import router.Router
import scheme.SchemeHandler

class FamilyLiveRoomSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val roomId = uri.getQueryParameter("id")
        Router.build("/feature/live_room_mode")
            .withParam("mode", uri.getQueryParameter("mode"))
            .withParam("room_id", roomId)
            .withParam("last_room_id", roomId)
            .navigate()
    }
}
