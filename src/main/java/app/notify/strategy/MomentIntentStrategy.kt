/*
 * Tap on a moment-detail intent push: opens the moment whose id the intent carries.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.feature.moment.common.bean.Moment
import notify.dispatch.IntentType
import router.Router

class MomentIntentStrategy(private val intentType: IntentType) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false
        val momentId = intent?.getStringExtra(intentType.key()) ?: return false
        Router.build("/moment/detail")
            .put("moment", Moment().apply { moment_id = momentId })
            .put("dot_page", "push_notification")
            .navigate()
        return true
    }
}
