/*
 * Pairs the latest daily contribution with the latest seat state, blanks out contributions for
 * certain viewers, and sends what remains to DailyContributionReceiver, which applies its own
 * checks.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import stage.SeatUpdate

class DailyContributionCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        // combine emits nothing until both flows have emitted once, then emits again whenever
        // either one does, so a seat change re-sends the last contribution.
        combine(
            fragment.viewModel.dailyContributionFlow(),
            fragment.privateRoomUiViewModel.seatStateFlow()
        ) { contribution, seat ->
            // Outside game mode, a male non-presenter in the Guest seat state gets no contribution
            if (!fragment.isGame() &&
                seat is SeatUpdate.Seat.Guest &&
                !fragment.isMePresenter() &&
                fragment.currentMember?.isMale() == true
            ) {
                // Returning null here lets filterNotNull below drop the pair instead of passing it
                // on.
                null
            } else {
                contribution
            }
        }
            .filterNotNull()
            .collect(DailyContributionReceiver(fragment))
    }
}
