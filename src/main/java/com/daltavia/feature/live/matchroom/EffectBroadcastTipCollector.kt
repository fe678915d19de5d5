/*
 * Shows the effect broadcast tip dialog built from the tip's two duration fields.
 */
package com.daltavia.feature.live.matchroom

import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffectTip
import kotlinx.coroutines.flow.FlowCollector

internal class EffectBroadcastTipCollector(
    private val owner: LiveMatchRoomFragment
) : FlowCollector<LiveBroadcastEffectTip> {

    override suspend fun emit(value: LiveBroadcastEffectTip) {
        onEffectBroadcastTip(value)
    }

    suspend fun onEffectBroadcastTip(value: LiveBroadcastEffectTip) {
        // The leading empty string makes this string concatenation, giving for example 30 and 60
        // as "30\r\n60".
        owner.showEffectBroadcastTipDialog("" + value.continuous_duration + "\r\n" + value.valid_duration)
    }
}
