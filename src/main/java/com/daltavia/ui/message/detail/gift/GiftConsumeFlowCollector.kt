/*
 * Feeds every gift consume record from the flow into GiftConsumeCollector.
 */
package com.daltavia.ui.message.detail.gift

internal suspend fun DetailGiftFragment.collectGiftConsume() {
    giftViewModel.consumeFlow().collect(GiftConsumeCollector(this@collectGiftConsume))
}
