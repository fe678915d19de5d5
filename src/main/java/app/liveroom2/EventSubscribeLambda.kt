/*
 * Sends every channel state from the repository to an EventDispatchCollector, which launches its
 * face checks in this same scope.
 */
package app.liveroom2

import kotlinx.coroutines.CoroutineScope

class EventSubscribeLambda(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.roomRepo.getGiftFlow()
            .collect(EventDispatchCollector(viewModel, scope))
    }
}
