/*
 * Passes the whole URI to SchemeRouter.route together with the string "oppo".
 */
package app.schema

import android.net.Uri
import scheme.SchemeHandler
import scheme.SchemeRouter

class OppoSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        SchemeRouter.route(uri, "oppo")
    }
}
