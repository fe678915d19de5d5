/*
 * Collects the fragment's tvPlayViewModule flow with a new TV-play collector, so each emitted
 * result triggers navigation; it suspends while the flow keeps emitting.
 */
package com.galtenix.me

import kotlinx.coroutines.CoroutineScope

class SameCityVestMeFragmentTvPlayCoroutine(
    private val fragment: SameCityVestMeFragment
) {

    public final suspend fun invoke(scope: CoroutineScope) {
        fragment.tvPlayViewModule.matchResultFlow().collect(SameCityVestMeFragmentTvPlayCollector(fragment))
    }
}
