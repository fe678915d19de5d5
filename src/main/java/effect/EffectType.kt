/*
 * The kinds of effect file a play request can name, each with the file suffix that tells it: SVGA
 * animations, MP4 videos, YYEVA videos (MP4 files with an alpha channel and element slots, chosen
 * only when a request names the kind) and still images, whose suffix is a pattern that a whole URL
 * must match.
 */
package effect

enum class EffectType(private val suffix: String) {
    SVGA(".svga"),
    MP4(".mp4"),
    YYEVA(".mp4"),
    IMAGE("^.+\\.(png|jpg|jpeg|webp|gif)(\\?.*)?$");

    fun getSuffix(): String = suffix
}
