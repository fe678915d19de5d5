/*
 * Reads the notification settings that the chat screen's permission prompt checks: whether the
 * app may post at all, and whether the default channel (the push channel the app's notifications
 * use) exists, is open and shows heads-up banners.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.notify.strategy.PushStrategy
import com.obrovan.core.common.utils.AppContextHolder

object NotificationHelper {

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun getDefaultChannelId(): String? = PushStrategy.CHANNEL_ID

    private fun channel(context: Context, channelId: String?) =
        channelId?.let { context.getSystemService(NotificationManager::class.java)?.getNotificationChannel(it) }

    @JvmStatic
    fun hasChannel(context: Context, channelId: String?): Boolean = channel(context, channelId) != null

    @JvmStatic
    fun getChannelName(context: Context, channelId: String?): String? = channel(context, channelId)?.name?.toString()

    /** The channel is open unless the user set its importance to none. */
    @JvmStatic
    fun isChannelOpen(channelId: String?): Boolean =
        channel(AppContextHolder.getAppContext(), channelId)?.importance?.let { it != NotificationManager.IMPORTANCE_NONE } ?: false

    /** Heads-up banners show for channels of high importance or more. */
    @JvmStatic
    fun isHeadUpEnabled(context: Context, channelId: String?): Boolean =
        (channel(context, channelId)?.importance ?: 0) >= NotificationManager.IMPORTANCE_HIGH

    /** Adds every channel's id and importance to a tracked event. */
    @JvmStatic
    fun fillChannelInfo(context: Context, params: MutableMap<String, Any?>) {
        context.getSystemService(NotificationManager::class.java)?.notificationChannels?.forEach {
            params["channel_${it.id}"] = it.importance
        }
    }
}
