/*
 * A mic invite as the live room shows or answers it: the room, the invited member, the mic (id and
 * type), the invite status, whether the mic is free, and the member's rose balance and single-group
 * mic discount when the invite arrived. The room's own (system) invite names no mic: it carries the
 * invite type as status and asks for the next free mic of its media type (selectNextMic).
 */
package com.obrovan.core.liveroom.repo.bean

import com.obrovan.data.live.bean.LiveRoom

data class InviteConfig(
    val room: LiveRoom,
    val memberId: String,
    val micId: String,
    val micType: String,
    val status: Int,
    val free: Boolean,
    val balance: Int = 0,
    val micDiscount: Int = 0,
) {
    /** The inviting member's uid (-1: the room invites), whether the room is audio only, and whether the next free mic is asked for. */
    var oppUid: Int = -1
    var isAudioOnlyRoom: Boolean = false
    var selectNextMic: Boolean = false

    constructor(
        room: LiveRoom,
        myUid: Int,
        inviteType: Int,
        mediaType: String,
        oppUid: Int,
        isAudioOnlyRoom: Boolean,
        balanceAmount: Int,
        micDiscount: Int,
        selectNextMic: Boolean,
    ) : this(room, myUid.toString(), "", mediaType, inviteType, false, balanceAmount, micDiscount) {
        this.oppUid = oppUid
        this.isAudioOnlyRoom = isAudioOnlyRoom
        this.selectNextMic = selectNextMic
    }
}
