/*
 * Sends the repository's preload percent flow into a LyricFlowObserver.
 */
package app.ktv.viewmodel

internal suspend fun FamilyKtvViewModel.lyricFlowCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPreloadPercent()
        .collect(LyricFlowObserver(viewModel))
}
