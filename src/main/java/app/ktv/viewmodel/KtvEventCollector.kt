/*
 * Collects the client-role flow of the view model's operateRepo and relays every ClientRole2,
 * unchanged and in order, into the view model's role.
 */
package app.ktv.viewmodel

import rtc.support.ClientRole2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class KtvEventCollector(
    private val viewModel: FamilyKtvViewModel,
) {
    suspend fun CoroutineScope.collectEvents() {
        viewModel.operateRepo.getClientRole().collect(KtvSignalForwarder(viewModel))
    }

    internal class KtvSignalForwarder(
        private val viewModel: FamilyKtvViewModel,
    ) : FlowCollector<ClientRole2> {
        /**
         * Each event's emit is awaited here before the next event is collected.
         */
        override suspend fun emit(value: ClientRole2) {
            viewModel.role.emit(value)
        }
    }
}
