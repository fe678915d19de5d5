/*
 * Suspends while invite messages from the family manager open invite dialogs.
 */
package com.daltavia.feature.live.familyroom

suspend fun FamilyInviteCoroutine(fragment: FamilyRoomFragment) {
    fragment.familyManage.inviteMessages().collect(FamilyInviteCollector(fragment))
}
