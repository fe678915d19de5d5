package com.daltavia.feature.live.partyroom

/**
 * Feeds room extension data to an AudioEffectSink for this fragment.
 */
suspend fun LivePartyRoomFragment.collectVideoRoomExtEvents() {
    viewModel.videoRoomExtEvents.collect(AudioEffectSink(this))
}
