/*
 * Feeds each songIdState value to a NextSongCodeCollector until collection ends.
 */
package com.daltavia.feature.live.familyroom.ktv

/**
 * 收集下一首歌的 songCode
 */
suspend fun FamilyKtvFragment.nextSongCollectJob() {
    mViewModel.songIdState.collect(
        NextSongCodeCollector(
            this
        )
    )
}
