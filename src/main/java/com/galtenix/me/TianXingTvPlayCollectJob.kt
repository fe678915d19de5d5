/*
 * Suspends while passing every TV play match result to a collector bound to the fragment.
 */
package com.galtenix.me

import kotlinx.coroutines.CoroutineScope

// Collects the TV play results of the fragment's view model.
suspend fun CoroutineScope.runTianXingTvPlayCollectJob(me: TianXingVestMeFragment) {
    me.tvPlayViewModule.matchResultFlow().collect(TianXingTvPlayCollector(me))
}
