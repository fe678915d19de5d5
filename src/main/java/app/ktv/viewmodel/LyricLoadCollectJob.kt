/*
 * Sends the repository's preload lyric flow into a LyricLoadObserver.
 */
package app.ktv.viewmodel

suspend fun FamilyKtvViewModel.lyricLoadCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.operateRepo.getPreloadLyric()
        .collect(LyricLoadObserver(viewModel))
}
