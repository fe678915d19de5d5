/*
 * The encoder settings a channel join asks for: whether video is sent, and the picture size,
 * bitrate (kbps) and frame rate. Audio-only joins pass enableVideo = false.
 */
package rtc.config

data class RtcEncoderConfig(
    val enableVideo: Boolean = true,
    val width: Int = 1280,
    val height: Int = 720,
    val bitrate: Int = 1000,
    val frameRate: Int = 15
)
