/*
 * Sends the repository's audio route state flow into a ForwardEventObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.forwardEventCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getAudioRouteState()
        .collect(ForwardEventObserver(viewModel))
}
