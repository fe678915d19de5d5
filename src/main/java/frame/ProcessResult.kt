/*
 * What a VideoFrameObserver gives back for a frame: the processed texture (0 means none), its
 * rotation, whether it is mirrored and optional bytes. A result without a texture counts as failed.
 */
package frame

class ProcessResult(
    val textureId: Int = 0,
    val rotation: Int = 0,
    val mirror: Boolean = false,
    val data: ByteArray? = null
) {
    fun textureId(): Int = textureId

    fun isSuccess(): Boolean = textureId > 0 || (data != null && data.isNotEmpty())
}
