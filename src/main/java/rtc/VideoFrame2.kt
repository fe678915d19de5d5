/*
 * An external video frame pushed into the engine: raw bytes or a texture, with format, size,
 * rotation and time stamp.
 */
package rtc

class VideoFrame2(
    var buf: ByteArray? = null,
    var textureId: Int = 0,
    var format: Int = 0,
    var stride: Int = 0,
    var height: Int = 0,
    var rotation: Int = 0,
    var timeStamp: Long = 0L
)
