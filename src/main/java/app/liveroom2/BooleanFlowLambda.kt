/*
 * Sends every value of the repository's boolean flow to a BooleanCollector, suspending while that
 * flow runs.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope

class BooleanFlowLambda(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.liveRoomRepo.getManagerFlow()
            .collect(BooleanCollector(viewModel))
    }
}
