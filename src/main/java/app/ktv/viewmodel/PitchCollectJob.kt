/*
 * Sends the repository's play pitch flow into a PitchObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.pitchCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPlayPitch()
        .collect(PitchObserver(viewModel))
}
