/*
 * Unlike the other jobs, this one collects from the bottom-tools viewModel's blindBoxFlow into a
 * BlindBoxCollector.
 */
package com.daltavia.ui.live.business.belnelia

internal class BlindBoxJob(
    private val fragment: LiveBelneLiaFragment
) {
    suspend fun run() {
        fragment.viewModel.blindBoxFlow.collect(
            BlindBoxCollector(fragment)
        )
    }
}
