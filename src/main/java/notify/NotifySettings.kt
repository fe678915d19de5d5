/*
 * Opens the system notification settings of this app.
 */
package notify

import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotifySettings {
    @JvmStatic
    fun open(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If starting the notification settings screen throws, for example because no activity
        // handles it, the app's details page opens instead.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
