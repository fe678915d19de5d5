/*
 * The scores of a song sung in the room: the best and the list of singers with their scores.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class KtvSongChorusScore(
    val song_code: String? = null,
    val top_score: Int = 0,
    val members: List<MemberScore>? = null
) : Serializable
