/*
 * Forwards each live-card message to handleLiveCardMsg, and a null message is forwarded too. How
 * null is treated is up to that fragment method.
 */
package com.daltavia.ui.live.business.timerview

import com.obrovan.core.liveroom.repo.bean.ReceiveLiveCardMsg
import kotlinx.coroutines.flow.FlowCollector

class LiveCardMsgCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<ReceiveLiveCardMsg?> {
    override suspend fun emit(value: ReceiveLiveCardMsg?) {
        showLiveCard(value)
    }

    private suspend fun showLiveCard(msg: ReceiveLiveCardMsg?) {
        fragment.handleLiveCardMsg(msg)
    }
}
