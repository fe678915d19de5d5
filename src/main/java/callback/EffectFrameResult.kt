/*
 * A processed camera frame: the texture holding it, whether that is an external (OES) texture,
 * the frame's bytes and its rotation.
 */
package callback

class EffectFrameResult(
    val textureId: Int,
    val isOesTexture: Boolean,
    val buffer: ByteArray,
    val rotation: Int
)
