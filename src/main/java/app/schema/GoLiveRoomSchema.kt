/*
 * Handles "/schema/go_live_room?roomType=<type>&category=<category>&liveName=<name>": goes live in a
 * room of that type through the go-live route (/matchmaker/open_live). The type is a Bc.RoomType
 * named by its constant (PK_VIDEO_ROOM, NORMAL_VIDEO_TYPE, ...); the query names are the route's.
 */
package app.schema

import Bc.RoomType
import android.net.Uri
import router.Router
import scheme.SchemeHandler

class GoLiveRoomSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        Router.build("/matchmaker/open_live")
            .withParam("roomType", RoomType.of(uri.getQueryParameter("roomType")))
            .withParam("category", uri.getQueryParameter("category"))
            .withParam("liveName", uri.getQueryParameter("liveName"))
            .navigate()
    }
}
