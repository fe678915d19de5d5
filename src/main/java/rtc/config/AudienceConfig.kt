/*
 * Audience-side join options: whether an audience member also publishes audio.
 */
package rtc.config

data class AudienceConfig(val publishAudio: Boolean = false)
