/*
 * Starts an activity from any context: a context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

object ContextStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
