/*
 * Formats an intent's extras for the main screen's logs as "{key=value, ...}".
 */
package hometab

import android.content.Intent

object IntentUtils {
    @JvmStatic
    fun extrasToString(intent: Intent?): String {
        val extras = intent?.extras ?: return "{}"
        return extras.keySet().joinToString(", ", "{", "}") { "$it=${extras.get(it)}" }
    }
}
