/*
 * PushManager2's handler for a push type that changes in-app state only: the push is posted on
 * the EventBus for the screens that listen for it; no notification is shown.
 */
package handler

import app.push.PushStrategy
import com.daltavia.ui.message.bean.PushMsg
import org.greenrobot.eventbus.EventBus

class OffLineHandler : PushStrategy {
    override suspend fun handle(push: PushMsg) {
        EventBus.getDefault().post(push)
    }
}
