/*
 * Creates a fresh flag on each call, so each call can start the song collections once; the
 * launched jobs run in the given scope.
 */
package com.daltavia.feature.live.familyroom.ktv

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * 收集房间状态，在给定的 scope 中启动歌曲数据的收集
 */
suspend fun FamilyKtvFragment.preloadStateCollectJob(scope: CoroutineScope) {
    val started = AtomicBoolean(
        false
    )
    liveRoomViewModel.roomStateFlow.collect(
        PreloadStateCollector(
            started,
            scope,
            this
        )
    )
}
