/*
 * Feeds each playStateFlow value to a SongPercentCollector until collection ends.
 */
package com.daltavia.feature.live.familyroom.ktv

/**
 * 收集歌曲预加载进度
 */
suspend fun FamilyKtvFragment.songPercentCollectJob() {
    mViewModel.playStateFlow.collect(
        SongPercentCollector(
            this
        )
    )
}
