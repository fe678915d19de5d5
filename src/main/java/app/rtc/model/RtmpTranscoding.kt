/*
 * CDN (RTMP) transcoding layout: output size, bitrate, frame rate and the users placed on it.
 */
package app.rtc.model

data class RtmpTranscoding(
    var width: Int = 360,
    var height: Int = 640,
    var videoBitrate: Int = 400,
    var videoFramerate: Int = 15,
    val users: MutableList<User> = mutableListOf()
) {
    data class User(
        val uid: Int,
        val x: Int = 0,
        val y: Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val zOrder: Int = 0,
        val alpha: Float = 1f
    )
}
