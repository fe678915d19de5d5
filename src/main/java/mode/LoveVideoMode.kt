/*
 * The modes of a love-video room as the server names them in MelveRenRoom.mode.
 */
package mode

object LoveVideoMode {
    const val AUDIO = "audio"
    const val VIDEO = "video"
    const val PRIVATE_AUDIO = "private_audio"
    const val PRIVATE_VIDEO = "private_video"

    @JvmStatic
    fun isVideoMode(mode: String?): Boolean = mode == VIDEO || mode == PRIVATE_VIDEO

    @JvmStatic
    fun isAudioMode(mode: String?): Boolean = mode == AUDIO || mode == PRIVATE_AUDIO
}
