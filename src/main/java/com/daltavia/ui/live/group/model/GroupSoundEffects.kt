/*
 * The reverb presets the group room's KTV panel offers: key is the RTC engine's audio effect preset
 * (Agora's Constants), value the name shown and tracked.
 */
package com.daltavia.ui.live.group.model

import io.agora.rtc2.Constants

enum class GroupSoundEffects(val key: Int, val value: String) {
    AUDIO_REVERB_OFF(Constants.AUDIO_EFFECT_OFF, "原声"),
    AUDIO_REVERB_POPULAR(Constants.STYLE_TRANSFORMATION_POPULAR, "流行"),
    AUDIO_REVERB_KTV(Constants.ROOM_ACOUSTICS_KTV, "KTV"),
    AUDIO_REVERB_VOCAL_CONCERT(Constants.ROOM_ACOUSTICS_VOCAL_CONCERT, "演唱会"),
    AUDIO_REVERB_STUDIO(Constants.ROOM_ACOUSTICS_STUDIO, "录音棚")
}
