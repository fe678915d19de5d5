/*
 * The score summary of a sung song: song code, top score and each member's score.
 */
package song

import com.daltavia.feature.live.familyroom.ktv.bean.MemberScore

data class SongPlayInfo(val songCode: String?, val topScore: Int, val members: List<MemberScore>)
