/*
 * Everything one channel join needs: channel and token, the role and encoder settings, audience
 * options, whether audio is published, the caller's label, the room type (the beauty profile key),
 * whether the Bytedance beauty runs, and the union hall settings.
 */
package rtc.config

import rtc.support.ClientRole

data class JoinParams(
    val channelId: String,
    val token: String,
    val role: ClientRole,
    val encoderConfig: RtcEncoderConfig = RtcEncoderConfig(),
    val audienceConfig: AudienceConfig? = null,
    val publishAudio: Boolean = true,
    val source: String = "",
    val roomType: String = "",
    val enableBytedanceBeauty: Boolean = false,
    val unionHallConfig: UnionHallConfig? = null
)
