/*
 * Collects the fragment's tv-play flow with a new MiYouTvPlayCollector, so invoke suspends until
 * that flow completes or the caller is cancelled.
 */
package com.galtenix.me

import kotlinx.coroutines.CoroutineScope

internal class MiYouTvPlayLaunchLambda(
    private val fragment: MiYouVestMeFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.tvPlayViewModule.getTvPlayFlow().collect(MiYouTvPlayCollector(fragment))
    }
}
