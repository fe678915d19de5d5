/*
 * Cancels three notifications when the chat screen's lifecycle reaches onCreate: message, message
 * hint and friend-online, each by its NotifyEnum id. Nothing is cancelled when there is no context
 * or the service is not a NotificationManager.
 */
package com.daltavia.ui.message.detail.old

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import notify.dispatch.NotifyEnum

class ClearNotifyMsgShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {
    override fun onCreate(owner: LifecycleOwner) {
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
            cancel(NotifyEnum.NOTIFY_TYPE_MSG.notifyId)
            cancel(NotifyEnum.NOTIFY_TYPE_MSG_HINT.notifyId)
            cancel(NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE.notifyId)
        }
    }
}
