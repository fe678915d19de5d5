/*
 * Collects the fragment's tv-play flow with a new MoShuTvPlayCollector, so invoke suspends until
 * that flow completes or the caller is cancelled.
 */
package com.galtenix.me

import kotlinx.coroutines.CoroutineScope

internal class MoShuTvPlayLaunchLambda(
    private val fragment: MoShuVestMeFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.tvPlayViewModule.getTvPlayFlow().collect(MoShuTvPlayCollector(fragment))
    }
}
