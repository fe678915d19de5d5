/*
 * The room's members of each kind (a seat of the room's seat list, a stage member of an audio room,
 * a V2 member of a PK room or team) as the gift panel's Member.
 */
package com.daltavia.model.live

import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.V2Member
import ktv.MicSeat2

fun MicSeat2.toMember(): Member = Member().apply {
    member_id = member.id
    nickname = member.nickname
    avatar_url = member.avatar
    sex = member.gender
    age = member.age
}

fun LiveMember.toMember(): Member = convertToMember()

fun V2Member.toMember(): Member {
    val source = this
    return Member().apply {
        member_id = source.id
        nickname = source.nickname
        avatar_url = source.avatar_url
        sex = source.sex
        age = source.age
    }
}
