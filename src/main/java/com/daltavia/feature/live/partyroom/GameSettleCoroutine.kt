package com.daltavia.feature.live.partyroom

/**
 * Feeds game settlement results to a GameSettleSink for this fragment.
 */
suspend fun LivePartyRoomFragment.collectGameSettle() {
    viewModel.liveGameSettleFlow.collect(GameSettleSink(this))
}
