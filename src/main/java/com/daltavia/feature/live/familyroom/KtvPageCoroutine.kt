/*
 * Shows the room's KTV page (/live/live_ktv) over the family room while the entered room allows
 * KTV (it has a KTV channel: PermissionControlState.allowedVideoKtv), and takes it away when it no
 * longer does. The page gets the room, its presenter and whether accompaniment may be switched.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import androidx.fragment.app.Fragment
import router.Router

private const val KTV_PAGE_TAG = "FamilyKtvFragment"

suspend fun KtvPageCoroutine(fragment: FamilyRoomFragment) {
    fragment.liveRoomViewModel.permissionControlFlow.collect { state ->
        val manager = fragment.childFragmentManager
        val shown = manager.findFragmentByTag(KTV_PAGE_TAG)
        if (state.allowedVideoKtv && shown == null) {
            val room = fragment.mRoomViewModel.liveRoom() ?: return@collect
            val page = Router.build("/live/live_ktv")
                .with("room_id", room.roomId)
                .with("live_id", room.liveId)
                .withInt("mode", room.mode)
                .withString("presenter_id", fragment.liveRoomViewModel.presenter().id)
                .with("accompaniment", state.allowedVideoKtvSetManager)
                .navigate() as? Fragment ?: return@collect
            fragment.mBinding.ktvContainer.visibility = View.VISIBLE
            manager.beginTransaction().replace(fragment.mBinding.ktvContainer.id, page, KTV_PAGE_TAG).commitNowAllowingStateLoss()
        } else if (!state.allowedVideoKtv && shown != null) {
            manager.beginTransaction().remove(shown).commitNowAllowingStateLoss()
            fragment.mBinding.ktvContainer.visibility = View.GONE
        }
    }
}
