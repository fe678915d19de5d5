/*
 * Handles "/schema/live_status?live_status=<LiveStatus JSON>&source=&nickname=&memberID=&recomd=
 * &enterRoomType=": starts the room of that live status, reading the link's query as the
 * parameters of the live route RouteStarter.startLiveByType.
 */
package app.schema

import android.net.Uri
import android.os.Bundle
import app.live.route.RouteStarter
import router.RouteRequest
import router.Router
import scheme.SchemeHandler

class LiveStatusSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val params = Bundle()
        uri.queryParameterNames.forEach { params.putString(it, uri.getQueryParameter(it)) }
        RouteStarter.startLiveByType(RouteRequest("/schema/live_status", Router.getContext(), params))
    }
}
