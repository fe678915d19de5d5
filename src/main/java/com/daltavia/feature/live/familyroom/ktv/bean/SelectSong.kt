/*
 * A song in the KTV pick lists (hot, search, sung): its code, name, singer, cover and length.
 */
package com.daltavia.feature.live.familyroom.ktv.bean

import java.io.Serializable

data class SelectSong(
    val song_code: String? = null,
    val song_name: String? = null,
    val singer: String? = null,
    val cover: String? = null,
    val duration: Int = 0,
    val is_selected: Int = 0
) : Serializable
