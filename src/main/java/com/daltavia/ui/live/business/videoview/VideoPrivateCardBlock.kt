/*
 * Emits one pair to privateCardFlow: the current private blind-date card count, or 0 when it is
 * absent, together with the floatWindow flag.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.CoroutineScope

class VideoPrivateCardBlock constructor(
    private val viewModel: ConfigManager,
    private val floatWindow: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val privateCount =
            viewModel.experienceCardRepo.experienceCardLiveData.value?.videoPrivateBlindDate?.count
                ?: 0
        viewModel.privateCardFlow.emit(privateCount to floatWindow)
    }
}
