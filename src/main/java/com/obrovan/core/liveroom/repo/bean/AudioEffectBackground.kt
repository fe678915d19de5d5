/*
 * Control message with the background of the room's audio effect (data = its picture or effect address).
 */
package com.obrovan.core.liveroom.repo.bean

data class AudioEffectBackground(
    val data: String = "",
) : AbsControlMsg("audio_effect_background")
