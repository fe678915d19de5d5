/*
 * Hands every received live card message straight to the fragment's handleLiveCardMsg, so all card
 * handling lives in the fragment.
 */
package com.daltavia.ui.live.business.belnelia

import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import kotlinx.coroutines.flow.FlowCollector

internal class LiveCardMsgCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<ReceiveLiveCardMsg> {
    override suspend fun emit(value: ReceiveLiveCardMsg) {
        handleCardMsg(value)
    }

    private suspend fun handleCardMsg(msg: ReceiveLiveCardMsg) {
        fragment.handleLiveCardMsg(msg)
    }
}
