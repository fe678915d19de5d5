/*
 * Posts a plain notification that opens the guide screen. handleIntent always returns false, so
 * this strategy never handles taps itself.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.message.bean.PushMsg
import notify.dispatch.IntentType
import notification.NotificationData

internal class OpenAppStrategy(
    intentType: IntentType
) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        return false
    }

    override suspend fun handlePush(context: Context, push: PushMsg): Boolean {
        if (matchType(push).not()) return false
        val title = buildTitle(context, push)
        val desc = push.desc
        val iconUrl = push.logourl
        // The tap target is fixed to the guide screen; the push carries no destination here.
        val notifyIntent = Intent(context, GuideActivity::class.java)
        val icon = loadBitmap(context, iconUrl)
        val notificationData = NotificationData(title = title, desc = desc, icon = icon, intent = notifyIntent, autoCancel = true, silence = push.top, type = push.type)
        // The notification id comes from the push itself rather than from an enum, so each push
        // can get its own id.
        sendNotification(push.notify_id, notificationData)
        return true
    }

}
