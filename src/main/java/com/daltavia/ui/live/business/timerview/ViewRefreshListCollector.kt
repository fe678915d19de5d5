/*
 * Reruns the presenter, guest and default view handlers in that order on each mic-seat list
 * emission. The list contents are ignored, even when the list is empty.
 */
package com.daltavia.ui.live.business.timerview

import kotlinx.coroutines.flow.FlowCollector
import ktv.MicSeat2

class ViewRefreshListCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<List<MicSeat2>> {
    override suspend fun emit(value: List<MicSeat2>) {
        refreshViewsForList(value)
    }

    private suspend fun refreshViewsForList(list: List<MicSeat2>) {
        fragment.handlePresenterView()
        fragment.handleGuestView()
        fragment.handleDefaultView()
    }
}
