/*
 * Opens a moment's detail page from a tapped notification and records a moment-push tracking
 * event. The class is open, so subclasses keep this intent handling and change only which pushes
 * they match.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.feature.moment.common.bean.Moment
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker
import router.Router

internal open class MomentDetailStrategy(
    notifyEnum: NotifyEnum,
    intentKey: String,
    private val track: NotifyTracker
) : BaseNotifyStrategy(notifyEnum, intentKey) {

    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val detailId = intent?.getStringExtra("dynamic_detail")
        val notifyDesc = intent?.getStringExtra("notify_desc") ?: ""
        if (detailId != null) {
            // Only the moment id is set; the detail page receives no other moment data from here.
            val moment = Moment().apply { moment_id = detailId }
            Router.build("/moment/detail")
                .put("moment", moment)
                .put("dot_page", "push_notification")
                .put("delete_comment_from_page", "消息推送")
                .navigate()
            // Tracking runs after navigation, and only when a detail id was present.
            track.trackMomentPush(momentId = detailId, pushContent = notifyDesc)
            return true
        }
        return false
    }
}
