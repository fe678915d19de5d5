/*
 * Sends the repository's play score flow into a StateObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.stateCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPlayScore()
        .collect(StateObserver(viewModel))
}
