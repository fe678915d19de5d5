/*
 * Handles a tapped notification by reading a member id from the "personal_detail" extra and
 * opening that member's detail page, passing along the "push_id" extra.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.NotifyEnum
import logger.Logger2

class MemberDetailStrategy(notifyEnum: NotifyEnum, intentKey: String) : BaseNotifyStrategy(notifyEnum, intentKey) {
    private val TAG = MemberDetailStrategy::class.java.simpleName
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val memberId = intent?.getStringExtra("personal_detail")
        Logger2.i(TAG, "gotoMemberDetail  memberId = $memberId")
        // A missing id returns false without navigating; an empty string still opens the page.
        if (memberId == null) {
            return false
        }
        JumpUtils.openMemberDetailFromPush(context, memberId, intent?.getStringExtra("push_id"))
        return true
    }
}
