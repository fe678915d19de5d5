/*
 * Feeds each playing-song value to a PlayingSongCollector, suspending until collection ends.
 */
package com.daltavia.feature.live.familyroom.ktv

/**
 * 收集当前播放歌曲
 */
suspend fun FamilyKtvFragment.playingSongCollectJob() {
    mViewModel.playingSongState.collect(PlayingSongCollector(this))
}
