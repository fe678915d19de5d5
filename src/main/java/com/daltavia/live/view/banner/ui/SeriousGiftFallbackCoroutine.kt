/*
 * Requests the serious gift half a second after launch, but only when the room id is non-empty. An
 * empty id returns before the delay, so nothing is logged or loaded.
 */
package com.daltavia.live.view.banner.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livelog.LiveLog
import util.StringUtils

internal fun DalmeDexFragment.seriousGiftFallbackCoroutine() {
    lifecycleScope.launch {
        if (StringUtils.isEmpty(roomId)) {
            return@launch
        }
        delay(500)
        LiveLog.logger().v(TAG, "initViewModel :: delay 500, getSeriousGift()")
        viewModel.loadSeriousGift(liveId, roomId, mode)
    }
}
