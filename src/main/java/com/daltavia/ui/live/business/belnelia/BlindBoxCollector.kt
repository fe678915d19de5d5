/*
 * Saves each blind box emission on the fragment and refreshes the input fragment's bottom button
 * with a computed red-dot flag.
 */
package com.daltavia.ui.live.business.belnelia

import app.beauty.effect.BytedanceProcessor
import beauty.BeautyManager
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import kotlinx.coroutines.flow.FlowCollector
import storage.StorageManager

internal class BlindBoxCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<LiveBlindBoxBean> {
    override suspend fun emit(value: LiveBlindBoxBean) {
        applyBlindBox(value)
    }

    private suspend fun applyBlindBox(bean: LiveBlindBoxBean) {
        // The bean is saved even when mLiveRoomMsgInputFragment is null, so the latest one is
        // kept.
        fragment.mLastBlindBoxBean = bean
        // The red dot shows only if all of these hold: beauty switch on, viewer not the presenter,
        // effect enabled, dot never clicked, and the ByteDance beauty processor active.
        val hasRedDot = fragment.liveRoom?.beautySwitch == true &&
            !fragment.isMePresenter() &&
            fragment.liveRoomViewModel.isBeautiEffectEnabled() &&
            !StorageManager.secondaryStore.getBoolean("beauty_red_dot_clicked", false) &&
            BeautyManager.getProcessor() is BytedanceProcessor
        fragment.mLiveRoomMsgInputFragment?.refreshBottomBtn(bean, hasRedDot)
    }
}
