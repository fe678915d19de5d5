/*
 * Forwards each emitted Gift unchanged to the fragment's handleSingleGift, with one call per
 * emission and no filtering.
 */
package com.daltavia.ui.live.business.videoview

import com.daltavia.ui.gift.bean.Gift
import kotlinx.coroutines.flow.FlowCollector

class SingleGiftReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<Gift> {

    override suspend fun emit(value: Gift) {
        onSingleGift(value)
    }

    private suspend fun onSingleGift(gift: Gift) {
        fragment.handleSingleGift(gift)
    }
}
