/*
 * What an apply or reception prompt shows and acts on: the room, the member (id, nickname,
 * avatar, age, location, sex), the seat asked for (micId, micType), the prompt's status, whether
 * that sex's guest seat is free, and how long a reception prompt stays (seconds, 0 = no limit).
 */
package com.obrovan.core.liveroom.repo.bean

import com.obrovan.data.live.bean.LiveRoom

data class ApplyConfig(
    val room: LiveRoom,
    val memberId: String,
    val nickname: String,
    val avatar: String,
    val age: Int,
    val location: String,
    val sex: Int,
    val micId: String,
    val micType: String,
    val status: Int,
    val seatEmpty: Boolean,
    val duration: Int = 0,
)
