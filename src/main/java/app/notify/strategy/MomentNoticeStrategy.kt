/*
 * Tap on a top-moment notification: opens the moment whose id the intent carries under intentKey and tracks the moment push.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.feature.moment.common.bean.Moment
import notify.dispatch.NotifyEnum
import notify.dispatch.NotifyTracker
import router.Router

class MomentNoticeStrategy(
    notifyEnum: NotifyEnum,
    private val intentKey: String,
    private val track: NotifyTracker
) : BaseNotifyStrategy(notifyEnum, intentKey) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val momentId = intent?.getStringExtra(intentKey) ?: return false
        Router.build("/moment/detail")
            .put("moment", Moment().apply { moment_id = momentId })
            .put("dot_page", "push_notification")
            .navigate()
        track.trackMomentPush(pushContent = intent.getStringExtra("notify_desc") ?: "", momentId = momentId)
        return true
    }
}
