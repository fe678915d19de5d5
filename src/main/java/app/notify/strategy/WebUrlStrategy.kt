/*
 * Handles a tapped notification whose intent carries a web URL. It opens the URL in the detail web
 * view and records a moment-push tracking event with the notification description.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker

internal class WebUrlStrategy(
    notifyEnum: NotifyEnum,
    intentKey: String,
    private val track: NotifyTracker
) : BaseNotifyStrategy(notifyEnum, intentKey) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val url = intent?.getStringExtra("notify_web_url")
        // A missing description is tracked as an empty string and does not block the jump.
        val desc = intent?.getStringExtra("notify_desc") ?: ""
        if (url != null) {
            JumpUtils.openDetailWebViewWithGift(context, url)
            track.trackMomentPush(url, desc)
            return true
        }
        return false
    }
}
