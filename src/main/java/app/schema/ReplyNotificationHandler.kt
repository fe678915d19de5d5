/*
 * Ignores the uri and routes straight to the reply notification page.
 */
package app.schema

import android.net.Uri
import scheme.SchemeHandler
import app.router.Router

class ReplyNotificationHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        Router.navigate("/message/reply_notification")
    }
}
