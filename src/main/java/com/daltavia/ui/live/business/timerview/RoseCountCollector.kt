/*
 * Passes each emitted rose count to the fragment's handleRoseCountMsg as an Int.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.flow.FlowCollector

class RoseCountCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toInt truncates a fractional Number, so 2.9 arrives as 2.
        handleRoseCount(value.toInt())
    }

    private suspend fun handleRoseCount(i: Int) {
        fragment.handleRoseCountMsg(i)
    }
}
