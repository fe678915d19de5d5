/*
 * Creates the app's notification channels (messages, calls, live) once, and keeps the context
 * the notifications are built with.
 */
package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotifyChannelHelper {
    /**
     * Holds the application context rather than the one passed in, so no activity is kept alive;
     * setup returns without doing anything until init or update has set it.
     */
    private var appContext: Context? = null

    val channels = listOf("message" to "消息", "call" to "通话", "live" to "直播")

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun setup() {
        val context = appContext ?: return
        // Notification channels exist only from API 26, so earlier versions skip creating them.
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for ((id, name) in channels) {
            // Only missing ids are created, so setup can run repeatedly without re-creating a
            // channel.
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH))
            }
        }
    }

    @JvmStatic
    fun update(context: Context) {
        appContext = context.applicationContext
    }
}
