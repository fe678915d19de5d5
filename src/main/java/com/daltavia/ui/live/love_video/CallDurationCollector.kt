/*
 * Takes each emitted call duration as any Number, converts it to Long with any fraction truncated
 * toward zero, and pushes it to the bottom view when the binding exists.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.FlowCollector

class CallDurationCollector<T>(private val fragment: BaseMelveRenFragment) :
        FlowCollector<T> {
    override suspend fun emit(duration: T) {
        onCallDurationChanged((duration as Number).toLong())
    }

    private suspend fun onCallDurationChanged(duration: Long) {
        fragment.baseBinding?.bottomView?.updateCallDuration(duration)
    }
}
