/*
 * Handles "/schema/main_tab?tab=<tab id>": brings the main screen (/home/main) forward on that
 * tab ("home", "live_love", "moment", "msg" or "me").
 */
package app.schema

import android.net.Uri
import router.Router
import scheme.SchemeHandler

class MainTabSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        Router.build("/home/main")
            .withParam("reload_tab", true)
            .withParam("tab_index", uri.getQueryParameter("tab").orEmpty())
            .navigate()
    }
}
