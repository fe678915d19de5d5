/*
 * Routes a tapped notification to the member detail page, using the "personal_detail" extra as the
 * member id and forwarding the "push_id" extra.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.NotifyEnum
import logger.Logger2

class PersonalDetailStrategy(notifyEnum: NotifyEnum, intentKey: String) : BaseNotifyStrategy(notifyEnum, intentKey) {
    private val TAG = PersonalDetailStrategy::class.java.simpleName
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val memberId = intent?.getStringExtra("personal_detail")
        Logger2.i(TAG, "gotoMemberDetail  memberId = $memberId")
        // A null intent or a missing extra returns false and opens nothing.
        if (memberId == null) {
            return false
        }
        JumpUtils.openMemberDetailFromPush(context, memberId, intent?.getStringExtra("push_id"))
        return true
    }
}
