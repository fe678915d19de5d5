/*
 * Suspends while feeding crystal box popups from the view model to this fragment.
 */
package com.daltavia.feature.live.familyroom.stage

internal suspend fun FamilyRoomStageFragment.subscribeCrystalBoxPopup() {
    mViewModel.crystalBoxFlow.collect(CrystalBoxPopupCollector(this))
}
