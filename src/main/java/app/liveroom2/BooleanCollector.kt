/*
 * For every flag received, and whatever its value, runs ToastTextLambda on the Dispatchers.IO context
 * and suspends until it finishes, so each flag is handled only after the previous one is done.
 */
package app.liveroom2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BooleanCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = collectFlag(value)

    suspend fun collectFlag(flag: Boolean) {
        withContext(Dispatchers.IO) {
            ToastTextLambda(viewModel).invoke()
        }
    }
}
