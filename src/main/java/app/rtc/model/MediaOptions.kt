/*
 * Channel media options of the app's engine layer: what to publish and subscribe to and the role on
 * joining; a null field leaves the engine's default.
 */
package app.rtc.model

data class MediaOptions(
    var publishCameraTrack: Boolean? = null,
    var publishMicrophoneTrack: Boolean? = null,
    var autoSubscribeAudio: Boolean? = null,
    var autoSubscribeVideo: Boolean? = null,
    var clientRoleType: Int? = null,
    var channelProfile: Int? = null,
    var token: String? = null
)
