/*
 * Turns a song's chorus score answer into its score summary.
 */
package model

import com.daltavia.feature.live.familyroom.ktv.bean.KtvSongChorusScore
import song.SongPlayInfo

object SongPlayInfoMapper {
    fun toSongPlayInfo(score: KtvSongChorusScore): SongPlayInfo =
        SongPlayInfo(score.song_code, score.top_score, score.members.orEmpty())
}
