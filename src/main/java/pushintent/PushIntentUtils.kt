/*
 * Tells whether a launch intent came from a notification: it carries the push key or a notify_
 * source.
 */
package pushintent

import android.content.Intent

object PushIntentUtils {
    @JvmStatic
    fun hasPushAction(intent: Intent?): Boolean {
        intent ?: return false
        if (!intent.getStringExtra("intent_key_push").isNullOrEmpty()) return true
        return intent.getStringExtra("notify_from")?.startsWith("notify_") == true
    }
}
