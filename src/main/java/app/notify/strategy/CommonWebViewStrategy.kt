/*
 * Tap on a web intent push: opens the page whose url the intent carries.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.route.JumpUtils
import notify.dispatch.IntentType

class CommonWebViewStrategy(private val intentType: IntentType) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false
        val url = intent?.getStringExtra(intentType.key())
        if (url.isNullOrEmpty()) return false
        JumpUtils.openDetailWebViewWithGift(context, url)
        return true
    }
}
