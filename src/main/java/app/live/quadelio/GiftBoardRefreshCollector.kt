/*
 * Turns a flow of JSON message strings into gift-board reloads, acting only on messages whose
 * msgType is GIFT_BOARD_REFRESH.
 */
package app.live.quadelio

import json.JsonUtils
import kotlinx.coroutines.flow.FlowCollector

class GiftBoardRefreshCollector<T>(
    private val viewModel: LiveQuadeLioViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a String throws a ClassCastException here.
        handleMessage(value as String)
    }

    // Refreshes the gift board when a GIFT_BOARD_REFRESH message arrives
    suspend fun handleMessage(message: String) {
        val json = JsonUtils.parseJsonObject(message)

        if (json?.optString("msgType") == "GIFT_BOARD_REFRESH") {
            viewModel.refreshGiftBoard()
        }
    }
}
