/*
 * Collects the event flow obtained through readOperateRepo and relays every SRKtvEvent, unchanged
 * and in order, into whatever readRole returns.
 */
package app.ktv.viewmodel

import app.ktv.event.SRKtvEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class KtvEventCollector(
    private val viewModel: FamilyKtvViewModel,
) {
    suspend fun CoroutineScope.collectEvents() {
        readOperateRepo(viewModel).eventFlow().collect(KtvSignalForwarder(viewModel))
    }

    internal class KtvSignalForwarder(
        private val viewModel: FamilyKtvViewModel,
    ) : FlowCollector<SRKtvEvent> {
        /**
         * Each event's emit is awaited here before the next event is collected.
         */
        override suspend fun emit(value: SRKtvEvent) {
            readRole(viewModel).emit(value)
        }
    }
}
