/*
 * Control message with the durations of a broadcast effect: how long it runs on end and how long it
 * stays valid.
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveBroadcastEffectTip(
    val continuous_duration: String = "",
    val valid_duration: String = "",
) : AbsControlMsg("live_broadcast_effect_tip")
