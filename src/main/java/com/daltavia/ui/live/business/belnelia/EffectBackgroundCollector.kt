/*
 * Applies the room extension's background effect to the guest background at most once per
 * fragment, guarded by mInitedEffectBgByExt.
 */
package com.daltavia.ui.live.business.belnelia

import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import kotlinx.coroutines.flow.FlowCollector

internal class EffectBackgroundCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<VideoRoomBaseExtendBean> {
    override suspend fun emit(value: VideoRoomBaseExtendBean) {
        applyBgResource(value)
    }

    private suspend fun applyBgResource(bean: VideoRoomBaseExtendBean) {
        if (fragment.mInitedEffectBgByExt) return
        // The flag is set before the checks, so an empty or expired first bg_resource still blocks
        // later emissions.
        fragment.mInitedEffectBgByExt = true
        val bgResource = bean.bg_resource
        if (!bgResource.isNullOrEmpty()) {
            // Only a result whose expire_at is above zero is stored in mBgEffectData and applied.
            bgResource.firstOrNull()?.expire_at?.takeIf { it > 0 }?.let {
                fragment.mBgEffectData = bgResource.firstOrNull()
                fragment.setGuestBackground(true, "liveRoomViewModel.roomExt")
            }
        }
    }
}
