/*
 * Cold flow wrapper: each collect subscribes to the upstream result flow and passes each result's
 * bean downstream, with null for Loading.
 */
package message.conversation

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationFlow(
    private val upstream: Flow<ConversationResult>
) : Flow<ConversationUIBean?> {

    override suspend fun collect(collector: FlowCollector<ConversationUIBean?>) {
        upstream.collect(collector = ConversationMapCollector(downstream = collector))
    }

}
