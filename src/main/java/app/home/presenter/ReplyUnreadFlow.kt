/*
 * The reply-notification unread count, passed on only when it changes.
 */
package app.home.presenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ReplyUnreadFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.distinctUntilChanged().collect(collector)
    }
}
