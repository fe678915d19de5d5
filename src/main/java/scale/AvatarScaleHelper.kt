/*
 * How large a wreath is drawn around an avatar, by the room scene (the held room's mode text) and
 * the place the avatar sits in. Mic-seat avatars of hall rooms sit in a dense grid, so their
 * wreath keeps to the avatar's bounds; elsewhere it may reach past them.
 */
package scale

object AvatarScaleHelper {
    const val AUDIO_MIC = "audio_mic"

    /** Scale of the wreath relative to the avatar (1 = the avatar's own size). */
    @JvmStatic
    fun scaleOf(scene: String?, place: String): Float = if (place == AUDIO_MIC) 1f else 1.2f
}
