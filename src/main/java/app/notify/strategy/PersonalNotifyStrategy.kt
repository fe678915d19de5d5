/*
 * Tap on a personal-detail notification: opens the member whose id the intent carries under intentKey.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.NotifyEnum

class PersonalNotifyStrategy(notifyEnum: NotifyEnum, private val intentKey: String) : BaseNotifyStrategy(notifyEnum, intentKey) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val memberId = intent?.getStringExtra(intentKey) ?: return false
        JumpUtils.openMemberDetailFromPush(context, memberId, intent.getStringExtra("push_id"))
        return true
    }
}
