/*
 * Collector adapter that casts each value to ConversationResult and re-emits its bean. A value of
 * any other type throws ClassCastException.
 */
package message.conversation

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import kotlinx.coroutines.flow.FlowCollector

class ConversationMapCollector<T>(
    private val downstream: FlowCollector<ConversationUIBean?>
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as ConversationResult).conversationUIBean)
    }
}
