/*
 * Collects the repository's chorus-score flow into a ModeObserver and suspends while collection continues.
 */
package app.ktv.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class KtvStateCollector(
    private val viewModel: FamilyKtvViewModel,
) {
    suspend fun CoroutineScope.collectState() {
        viewModel.operateRepo.getChorusScore().collect(ModeObserver(viewModel))
    }
}
