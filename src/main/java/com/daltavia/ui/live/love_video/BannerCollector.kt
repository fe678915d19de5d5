/*
 * For each emitted room id, which may be null, fetches the fragment's banner and then its
 * gift-repeat data, in that order.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.FlowCollector

class BannerCollector<T>(private val fragment: BaseMelveRenFragment) : FlowCollector<T> {

    override suspend fun emit(roomId: T) {
        refreshBannerAndGifts(roomId as String?)
    }

    private suspend fun refreshBannerAndGifts(roomId: String?) {
        fragment.getBanner(roomId)
        fragment.getGiftRepeatData(roomId)
    }
}
