/*
 * A karaoke song to load: Ysd is a song from the Ysd music centre, named by its code and opened
 * with the singer's Ysd user id and token.
 */
package rtc.ktv

sealed class KtvSongInfo(val songCode: Long) {
    class Ysd(songCode: Long, val uid: String, val token: String) : KtvSongInfo(songCode)
}
