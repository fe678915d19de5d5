/*
 * What a probe of an effect's media found: its size, its length in ms and, for videos, the MIME
 * type and whether a hardware decoder plays it. The empty value (0 by 0, 0 ms) stands for "not
 * known".
 */
package effect

data class MediaInfo(
    val width: Int = 0,
    val height: Int = 0,
    val duration: Long = 0L,
    val mimeType: String? = null,
    val isHWDecoderSupported: Boolean = true,
)
