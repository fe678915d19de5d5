package com.daltavia.feature.live.partyroom

/**
 * Feeds game start updates, null included, to a GameStartSink for this fragment.
 */
suspend fun LivePartyRoomFragment.collectGameStart() {
    viewModel.liveGameStartFlow.collect(GameStartSink(this))
}
