/*
 * Runs the info message flow of the fragment's family manage service into a fresh InfoMsgHandler
 * for the fragment.
 */
package com.daltavia.feature.live.familyroom

/**
 * Collects info messages from the family manage service and hands them
 * to [InfoMsgHandler], which shows them while the fragment is resumed.
 */
class FamilyInfoMsgCollector(private val fragment: FamilyRoomFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun step() {
        fragment.familyManage.infoMsgFlow().collect(InfoMsgHandler(fragment))
    }
}
