/*
 * Sends the repository's play state flow into a ScoreObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.scoreCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPlayState()
        .collect(ScoreObserver(viewModel))
}
