/*
 * Hides the card-play, small-team, friend and gift walls and shows the family wall. It then
 * collects the family info flow into FamilyInfoCollector, so load stays suspended until that flow
 * completes.
 */
package com.daltavia.ui.live.video.widget.view

class FamilyWallLoader(private val dialog: LiveMemberDetailDialog) {

    suspend fun load() {
        dialog.updateLiveWallViewVisible(dialog.mBinding?.liveCardPlayWall, false, false)
        dialog.updateLiveWallViewVisible(dialog.mBinding?.liveMemberSyrivelWall, false, false)
        dialog.updateLiveWallViewVisible(dialog.mBinding?.liveMemberFriendWall, false, false)
        dialog.updateLiveWallViewVisible(dialog.mBinding?.liveMemberGiftWall, false, false)
        dialog.updateLiveWallViewVisible(dialog.mBinding?.liveMemberFamilyWall, true)
        dialog.familyManageViewModel.familyInfoFlow().collect(FamilyInfoCollector(dialog))
    }
}
