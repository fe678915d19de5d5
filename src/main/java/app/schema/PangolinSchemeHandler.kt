/*
 * Passes the whole URI to SchemeRouter.route together with the string "pangolin_main".
 */
package app.schema

import android.net.Uri
import scheme.SchemeHandler
import scheme.SchemeRouter

/**
 *穿山甲
 */
class PangolinSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        SchemeRouter.route(uri, "pangolin_main")
    }
}
