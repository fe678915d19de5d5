/*
 * Fallback of NotifyDispatcherImpl for a push that no strategy handled: it posts nothing.
 */
package app.notify.strategy

import android.content.Context
import com.daltavia.ui.message.bean.PushMsg

class NoOpStrategy : PushStrategy() {
    override suspend fun handlePush(context: Context, push: PushMsg): Boolean = false
}
