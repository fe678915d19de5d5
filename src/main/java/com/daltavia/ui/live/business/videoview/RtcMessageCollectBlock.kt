/*
 * Feeds the message repository's RTC flow into an RtcMessageCollector, suspending until collection
 * ends or is cancelled.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.CoroutineScope

internal class RtcMessageCollectBlock constructor(private val viewModel: ConfigManager)  {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.messageRepo.rtcMessageFlow.collect(RtcMessageCollector(viewModel, scope))
    }
}
