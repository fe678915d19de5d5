/*
 * Watches room preload states and, on a Ready value, starts the preload, playing-song and
 * next-song collections as three sibling coroutines in the given scope. The shared flag's
 * getAndSet lets only the first Ready start them. Later Ready values never start duplicates, and
 * Progress and other states are ignored.
 */
package com.daltavia.feature.live.familyroom.ktv

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ktv.KtvPreloadState

/**
 * 首次进入 Ready 状态时启动各项歌曲数据的收集，只启动一次
 */
class PreloadStateCollector(
    private val started: AtomicBoolean,
    private val scope: CoroutineScope,
    private val fragment: FamilyKtvFragment
) : FlowCollector<KtvPreloadState> {
    override suspend fun emit(state: KtvPreloadState) {
        if (state is KtvPreloadState.Ready) {
            if (!started.getAndSet(true)) {
                scope.launch {
                    fragment.preloadCollectJob()
                }
                scope.launch {
                    fragment.playingSongCollectJob()
                }
                scope.launch {
                    fragment.nextSongCollectJob()
                }
            }
        } else if (state is KtvPreloadState.Progress) {
            // 进度状态不做处理
        }
    }
}
