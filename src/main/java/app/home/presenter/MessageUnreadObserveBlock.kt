/*
 * Run in the main screen's lifecycle scope: follows the IM unread count and hands each value to
 * the presenter (unreadCount), so the screen can read the latest one.
 */
package app.home.presenter

import com.daltavia.ui.home.MainActivity
import im.ImManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MessageUnreadObserveBlock(
    private val activity: MainActivity,
    private val presenter: MainPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = ImManager.getSender()?.getMessageFlow() ?: return
        flow.collect { presenter.unreadCount = it }
    }
}
