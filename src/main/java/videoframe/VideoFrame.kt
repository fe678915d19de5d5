/*
 * A captured frame of the TRTC path, handed to a VideoFrameObserver as its InputFrame: format
 * (texture or bytes), a texture buffer (GL texture id and target), size, rotation, time stamp, and
 * whether it is mirrored and whether the front camera took it.
 */
package videoframe

import frame.InputFrame

class VideoFrame(
    val format: Int,
    val textureBuffer: TextureBuffer,
    width: Int,
    height: Int,
    rotation: Int,
    timestamp: Long,
    mirror: Boolean,
    isFront: Boolean
) : InputFrame(
    InputFrame.Buffer.empty(),
    InputFrame.Texture(textureBuffer.textureId, textureBuffer.target),
    width, height, rotation, timestamp, mirror, isFront
) {
    enum class Format(val value: Int) { I420(0), TEXTURE(1) }

    /** A GL texture id and its target. */
    class TextureBuffer(val textureId: Int, val target: Int)
}
