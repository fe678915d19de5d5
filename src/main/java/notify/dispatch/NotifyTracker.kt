/*
 * Interface for reporting push events: receipt of a push, a notification click with its type, a
 * moment push, and entry into the app from a push.
 */
package notify.dispatch

import android.content.Context
import android.content.Intent
import com.daltavia.ui.message.bean.PushMsg

/**
 * 通知事件埋点接口
 */
interface NotifyTracker {

    fun trackPush(message: PushMsg)

    /**
     * isTodayFirstEnterByPush carries the flag read before the day is marked, so it reflects the
     * state before this click.
     */
    fun trackNotifyClick(
        context: Context,
        intent: Intent?,
        notifyType: String,
        isTodayFirstEnterByPush: Boolean,
    )

    fun trackMomentPush(actionUrl: String = "", pushContent: String, momentId: String = "")

    fun trackPushEntry(
        context: Context,
        intent: Intent?,
        isTodayFirstEnterByPush: Boolean,
    )
}
