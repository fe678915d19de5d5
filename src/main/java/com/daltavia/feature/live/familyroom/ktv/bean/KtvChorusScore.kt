/*
 * The final score of a song sent when it ends: the room, the song, the total, the state ("end"),
 * each singer's score and the overall level.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class KtvChorusScore(
    val live_id: Int?,
    val room_id: Int?,
    val mode: Int?,
    val song_code: String?,
    val score: Int,
    val state: String?,
    val members: List<MemberScore>?,
    val level: String?
) : Serializable
