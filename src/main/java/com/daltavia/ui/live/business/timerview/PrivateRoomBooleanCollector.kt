/*
 * Stateless singleton end point for Boolean flows, so collecting into it only keeps the upstream
 * flow running.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.flow.FlowCollector

object PrivateRoomBooleanCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 仅用于触发收集，不处理收到的值
    }
}
