/*
 * Takes the user to the heart moment area, always on the main thread, in three ordered steps. It
 * finishes a DetailWebViewActivity on top, then calls exitChatRoom on an open LiveGroupActivity,
 * then calls MainActivity.gotoHeartMoment with tab_id.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import live.gift.scene.LoggerProvider
import queue.runOnMainThread

class SyriVelTabHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        runOnMainThread { handleSyriVelTab(uri) }
    }

    private fun handleSyriVelTab(uri: Uri) {
        run {
            val activity = ActivityStateChecker.getTopActivity()
            if (activity is DetailWebViewActivity) {
                activity.finish()
            }
        }

        // Each step skips itself when its activity is not found. A missing MainActivity therefore
        // still lets the first two steps run.
        run {
            val liveGroupActivity = ActivityStateChecker.findActivity(LiveGroupActivity::class.java)
            liveGroupActivity?.exitChatRoom(true, true)
        }

        run {
            val mainActivity = ActivityStateChecker.findActivity(MainActivity::class.java)
            val tabId = uri.getQueryParameter("tab_id")
            LoggerProvider.get().i("ISchemaHandler", "SyriVelTabHandler onHandle :: tabId = $tabId")
            mainActivity?.gotoHeartMoment(tabId)
        }
    }
}
