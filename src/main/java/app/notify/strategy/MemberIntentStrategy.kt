/*
 * Tap on a member-detail intent push: opens the member whose id the intent carries.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.IntentType

class MemberIntentStrategy(private val intentType: IntentType) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false
        val memberId = intent?.getStringExtra(intentType.key()) ?: return false
        JumpUtils.openMemberDetailFromPush(context, memberId, intent.getStringExtra("push_id"))
        return true
    }
}
