/*
 * The KTV reverb presets: code is what the per-account setting stores, label what the picker shows,
 * effect the RTC engine's audio-effect preset it applies.
 */
package audio

import io.agora.rtc2.Constants

enum class ReverbMode(val code: String, val label: String, val effect: Int) {
    ORIGIN("ORIGIN", "原声", Constants.AUDIO_EFFECT_OFF),
    POP("POP", "流行", Constants.STYLE_TRANSFORMATION_POPULAR),
    KTV("KTV", "KTV", Constants.ROOM_ACOUSTICS_KTV),
    CONCERT("CONCERT", "演唱会", Constants.ROOM_ACOUSTICS_VOCAL_CONCERT),
    STUDIO("STUDIO", "录音棚", Constants.ROOM_ACOUSTICS_STUDIO),
}
