/*
 * Handles "/schema/main_tab?tab=<tab id>": restarts the main screen on that tab ("home",
 * "live_love", "moment", "msg" or "me"), from the top activity, as the other tab links do.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import scheme.SchemeHandler
import tabs.TabIndexHelper

class MainTabSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        JumpUtils.restartMainToTab(activity, TabIndexHelper.getTabIndex(uri.getQueryParameter("tab")))
    }
}
