package com.daltavia.feature.live.partyroom

/**
 * Feeds exit game dialog info to an ExitGameHintSink for this fragment.
 */
suspend fun LivePartyRoomFragment.collectExitGameDialog() {
        viewModel.exitGameDialogFlow.collect(ExitGameHintSink(this))
}
