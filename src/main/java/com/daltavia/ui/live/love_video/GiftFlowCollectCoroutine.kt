/*
 * Suspends while the consume flow emits, passing each record to a new collector for the same
 * fragment.
 */
package com.daltavia.ui.live.love_video

/**
 * Collects the gift view model's consume flow with a [GiftConsumeCollector].
 */
class GiftFlowCollectCoroutine(
    private val fragment: BaseMelveRenFragment
) {

    suspend fun run() {
        fragment.giftViewModel.giftConsumeFlow().collect(GiftConsumeCollector(fragment))
    }
}
