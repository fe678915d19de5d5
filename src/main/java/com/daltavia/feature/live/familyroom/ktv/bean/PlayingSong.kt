/*
 * The song now playing in the room, with the members singing it and the music centre token.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class PlayingSong(
    val song_code: String? = null,
    val song_name: String? = null,
    val singer: String? = null,
    val member_id: String? = null,
    val member_ids: List<String>? = null,
    val ktv_token: String? = null,
    val ktv_uid: String? = null,
    val start_time: Long = 0L
) : Serializable
