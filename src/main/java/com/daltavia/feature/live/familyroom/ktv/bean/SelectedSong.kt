/*
 * A song in the room's queue: the song, who picked it and its state (1 playing).
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class SelectedSong(
    val song_code: String? = null,
    val song_name: String? = null,
    val singer: String? = null,
    val cover: String? = null,
    val member_id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val status: Int = 0
) : Serializable
