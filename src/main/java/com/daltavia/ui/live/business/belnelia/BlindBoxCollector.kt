/*
 * Saves each blind box emission on the fragment and refreshes the input fragment's bottom button
 * with a computed red-dot flag.
 */
package com.daltavia.ui.live.business.belnelia

import beauty.EffectProcessorManager
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import kotlinx.coroutines.flow.FlowCollector
import effect.BeautyEffectProcessor
import keyvalue.KeyValueEditor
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
        // effect enabled, dot never clicked, and a BeautyEffectProcessor active.
        val hasRedDot = fragment.liveRoom?.beautySwitch == true &&
            !fragment.isMePresenter() &&
            fragment.liveRoomViewModel.isBeautiEffectEnabled() &&
            !KeyValueEditor.getBoolean(StorageManager.secondaryStore, "beauty_red_dot_clicked") &&
            EffectProcessorManager.getProcessor() is BeautyEffectProcessor
        fragment.mLiveRoomMsgInputFragment?.refreshBottomBtn(bean, hasRedDot)
    }
}
