/*
 * Carries what a launch intent brought with it (its data URI and extras) over to the screen the
 * launcher sends the user to, so a deep link or push survives the login redirect. getSource names
 * where the launch came from: the "active_source" extra, else the URI's host, else "launcher".
 */
package intentforward

import android.content.Intent

object IntentForwarder {
    @JvmStatic
    fun forward(target: Intent, source: Intent?): Intent {
        if (source == null) return target
        if (target.data == null && source.data != null) target.data = source.data
        source.extras?.let { extras ->
            val copy = android.os.Bundle(extras)
            target.extras?.keySet()?.forEach { copy.remove(it) }
            target.putExtras(copy)
        }
        return target
    }

    @JvmStatic
    fun getSource(intent: Intent?): String {
        intent ?: return "launcher"
        return intent.getStringExtra("active_source")?.takeIf { it.isNotEmpty() }
            ?: intent.data?.host?.takeIf { it.isNotEmpty() }
            ?: "launcher"
    }
}
