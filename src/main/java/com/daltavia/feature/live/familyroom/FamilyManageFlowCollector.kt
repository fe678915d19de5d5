/*
 * Forwards every reply from the fragment's family manage service to a new FamilyReplyCollector
 * until collection ends.
 */
package com.daltavia.feature.live.familyroom

/**
 * Collects the family manage reply flow with [FamilyReplyCollector].
 */
class FamilyManageFlowCollector(private val fragment: FamilyRoomFragment) {

    suspend fun step() {
        fragment.familyManage.replyFlow().collect(FamilyReplyCollector(fragment))
    }
}
