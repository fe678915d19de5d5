package com.daltavia.feature.live.partyroom

/**
 * Sends every emitted string to OpenWebviewSink; suspends while the flow runs.
 */
suspend fun LivePartyRoomFragment.collectStringEvents() {
    viewModel.stringEventFlow.collect(OpenWebviewSink)
}
