/*
 * Sends the repository's play position flow into a PlayPositionObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.playPositionCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPlayPosition()
        .collect(PlayPositionObserver(viewModel))
}
