/*
 * Turns a push whose type equals the enum value into a posted notification, and is the base class
 * for strategies that also handle the resulting tap intent. handlePush checks matchesType, builds
 * the launch intent with createIntent, adds routing and text extras, then gets the title and logo
 * bitmap and passes a NotificationData to notify under the enum's id.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import tabs.TabIndexHelper
import notification.NotificationData
import notify.dispatch.NotifyEnum
import storage.StorageManager
import com.daltavia.ui.message.bean.PushMsg

/**
 * 通知处理策略基类
 */
open class BaseNotifyStrategy(
    private val notifyEnum: NotifyEnum,
    private val intentKey: String = ""
) : PushStrategy() {

    /**
     * Always returns false, so no tap intent is handled here; subclasses override this to route
     * taps.
     */
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean = false

    override suspend fun handlePush(context: Context, push: PushMsg): Boolean {
        // A push of another type returns false before any intent or bitmap is built.
        if (!matchType(push)) return false
        // The tag argument is "notify_" plus the enum value, so an enum value of "x" gives
        // "notify_x".
        val notifyIntent = createIntent(context, push, "notify_${notifyEnum.value}")

        // 去消息
        if (NotifyEnum.NOTIFICATION_TYPE_MSG.value == push.type || NotifyEnum.NOTIFICATION_TYPE_LIKE_ME.value == push.type || NotifyEnum.NOTIFICATION_TYPE_RECENT_VISITOR.value == push.type) {
            // Message, like-me and recent-visitor pushes reopen the tab screen at the tab MainActivity
            // reads from "tab_index": the stored "tab_index_msg" value, or the helper's default
            // index when none has been saved.
            notifyIntent.action = "reload_tab"
            notifyIntent.putExtra(
                "tab_index", StorageManager.primaryStore.getInt(
                    "tab_index_msg",
                    TabIndexHelper.instance.defaultTabIndex
                )
            )
        }

        notifyIntent.putExtra("notify_desc", push.desc ?: "")
        // Content goes under intentKey as is, null included, and again under "notify_content" with
        // null replaced by "".
        notifyIntent.putExtra(intentKey, push.content)
        notifyIntent.putExtra("notify_content", push.content ?: "")

        val title = getTitle(context, push)
        val bitmap = loadBitmap(context, push.logourl)
        val notification = NotificationData(
            title = title,
            desc = push.desc,
            bitmap = bitmap,
            intent = notifyIntent,
            autoCancel = true,
            sticky = push.top,
            push_data_type = push.type
        )
        // The id comes from the enum, not from the push; returning true reports the push as
        // handled.
        notify(notifyEnum.id, notification)
        return true
    }

    /**
     * 判断是否匹配类型
     */
    override fun matchType(push: PushMsg): Boolean {
        // Exact string match; subclasses may override to accept more types.
        return push.type == notifyEnum.value
    }
}
