/*
 * PushManager2's handler for its push type: hands the push to the notification dispatcher, whose
 * strategies post the notification when the app is in the background or the push asks for one.
 */
package handler

import app.delegate.ActivityStateChecker
import app.push.PushStrategy
import com.daltavia.ui.message.bean.PushMsg
import notify.dispatch.NotifyDispatcherImpl

internal class MsgHandler(private val dispatcher: NotifyDispatcherImpl) : PushStrategy {
    override suspend fun handle(push: PushMsg) {
        dispatcher.dispatch(ActivityStateChecker.getAppContext(), push)
    }
}
