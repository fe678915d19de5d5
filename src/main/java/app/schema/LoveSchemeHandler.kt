/*
 * Restarts the main screen on the tab index that TabIndexHelper gives for "live_love", starting
 * from the top activity. Nothing happens when there is no top activity.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import tabs.TabIndexHelper
import scheme.SchemeHandler

class LoveSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        activity?.let {
            JumpUtils.restartMainToTab(
                it, TabIndexHelper.getIndex("live_love")
            )
        }
    }
}
