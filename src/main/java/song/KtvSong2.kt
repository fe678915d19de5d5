/*
 * The KTV song playing in a room as the screen sees it: song, singer, the next song, play state,
 * vocal type (original / accompaniment), status (1 = playing) and the chorus members.
 */
package song

import com.daltavia.feature.live.familyroom.ktv.bean.Member

data class KtvSong2(
    val songCode: String? = null,
    val songName: String? = null,
    val singerName: String? = null,
    val nextSongName: String? = null,
    val nextSingerName: String? = null,
    val playState: String? = null,
    val vocalType: String? = null,
    val status: Int = 0,
    val members: MutableList<Member> = ArrayList()
) {
    val songId: String? get() = songCode
    val playMode: String? get() = vocalType
}
