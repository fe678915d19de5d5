/*
 * Control message with the background theme of the room's audio (bubble chat) area: its picture and effect.
 */
package com.obrovan.core.liveroom.repo.bean

import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean

data class AudioEffectBackground(
    val data: BackgroundThemeBean = BackgroundThemeBean(),
) : AbsControlMsg("audio_effect_background")
