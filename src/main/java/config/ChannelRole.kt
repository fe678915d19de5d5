/*
 * The part a member plays in a room's RTC channel, as RtcController.setClientRole applies it:
 * presenter (video, host), guest (video on a mic seat), mic audience (audio-only seat), audience, none.
 */
package config

enum class ChannelRole { NONE, AUDIENCE, MIC_AUDIENCE, GUEST, PRESENTER }
