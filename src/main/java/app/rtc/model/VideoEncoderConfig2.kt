/*
 * Video encoder settings of the app's engine layer; defaultConfig() is 720x1280, 15 fps, standard
 * bitrate (0), adaptive orientation.
 */
package app.rtc.model

data class VideoEncoderConfig2(
    val width: Int = 720,
    val height: Int = 1280,
    val frameRate: Int = 15,
    val bitrate: Int = 0,
    val orientationMode: Int = 0,
    val mirrorMode: Int = 0
) {
    companion object {
        @JvmStatic
        fun defaultConfig() = VideoEncoderConfig2()
    }
}
