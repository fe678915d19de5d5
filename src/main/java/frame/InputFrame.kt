/*
 * A captured frame handed to a VideoFrameObserver: pixel bytes (buffer) or a GL texture, size,
 * rotation, time stamp in microseconds, whether it is mirrored and whether the front camera took it.
 */
package frame

open class InputFrame(
    val buffer: Buffer,
    val texture: Texture,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val timestamp: Long,
    val mirror: Boolean,
    val isFront: Boolean
) {
    /** True when the frame comes as a GL texture rather than bytes. */
    fun isTexture(): Boolean = !texture.isEmpty()

    /** I420 planes: y (or all bytes), u and v; null planes are absent. */
    class Buffer(val data: ByteArray?, val u: ByteArray?, val v: ByteArray?) {
        fun isEmpty(): Boolean = data == null || data.isEmpty()

        companion object {
            @JvmStatic
            fun empty() = Buffer(null, null, null)
        }
    }

    /** A GL texture id and its target (GL_TEXTURE_2D or the external OES target); id 0 is none. */
    class Texture(val id: Int, val target: Int) {
        fun isEmpty(): Boolean = id <= 0

        companion object {
            @JvmStatic
            fun empty() = Texture(0, 0)
        }
    }
}
