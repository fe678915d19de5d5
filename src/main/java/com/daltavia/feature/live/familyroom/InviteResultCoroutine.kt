/*
 * Suspends while the family manager's invite results flow into the shared collector.
 */
package com.daltavia.feature.live.familyroom

suspend fun InviteResultCoroutine(fragment: FamilyRoomFragment) {
    fragment.familyManage.inviteResult().collect(InviteResultCollector)
}
