/*
 * Suspends while feeding relationship agree and refuse messages to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeBestFriend() {
    mRoomViewModel.bestFriendFlow.collect(BestFriendCollector(this))
}
