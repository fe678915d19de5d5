/*
 * Reads the "title" query parameter, using an empty string if it is missing, and passes it to
 * JumpUtils.showRecentVisitor with the top activity. Nothing happens without a top activity.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import scheme.SchemeHandler

class WebViewSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val recentVisitorUrl =
            uri.getQueryParameter("title") ?: ""
        val activity = ActivityStateChecker.getTopActivity()
        activity?.let {
            JumpUtils.showRecentVisitor(it, recentVisitorUrl)
        }
    }
}
