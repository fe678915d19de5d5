/*
 * The song now playing in the room (current_ktv answer): song, singer, the next song, play state,
 * vocal type and the members singing it.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class PlayingSong(
    val song_code: String? = null,
    val song_name: String? = null,
    val singer: String? = null,
    val next_song_name: String? = null,
    val next_singer: String? = null,
    val play_state: String? = null,
    val vocal_type: String? = null,
    val status: Int = 0,
    val members: List<Member>? = null
) : Serializable
