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
) {
    fun textureId(): Int = textureId

    /** The GL target of the texture: the external (OES) one or GL_TEXTURE_2D. */
    val textureTarget: Int
        get() = if (isOesTexture) android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES else android.opengl.GLES20.GL_TEXTURE_2D
}
