/*
 * Stage checks read from a seven-seat audio Room answer.
 */
package com.daltavia.model.ext

import app.errors.RoomMode
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.gift.widget.GiftPageSource

/** The page name analytics give the seven-seat audio room (the love room). */
fun Room.getComFromPage(): String = GiftPageSource.LIVE_ROOM.pageName

/** The stage member (the presenter or a guest on a seat) whose id is memberId; null when none is, or for a null id. */
fun Room.getStageMember(memberId: String?): LiveMember? {
    if (memberId.isNullOrEmpty()) return null
    return (listOfNotNull(presenter) + stage_members.orEmpty().values.filterNotNull()).firstOrNull { it.member_id == memberId }
}

/** The gift scene of a seven-seat audio room: the seven-mic mode sends as AUDIO_SEVEN, any other audio room as AUDIO. */
fun Room.sceneType(): GiftScene =
    if (mode == RoomMode.THREE_7_MIC.toString()) GiftScene.AUDIO_SEVEN else GiftScene.AUDIO

/** Whether memberId is the room's presenter; false for a null or empty id. */
fun Room.isMePresenter(memberId: String?): Boolean = !memberId.isNullOrEmpty() && presenter?.member_id == memberId

/** The ids of everyone on the stage, the presenter first and then the seated guests. */
fun Room.getStageAllMemberIds(): List<String> =
    (listOfNotNull(presenter) + stage_members.orEmpty().values.filterNotNull()).mapNotNull { it.member_id }

/** Room type for tracking events: the seven-seat room is "七人场". */
fun Room.getdotPage(): String = "七人场"

/** Title of the seven-seat room in tracking events. */
fun Room.getDotTitle(): String = "七人交友直播间"

/** The signed-in member's role in the room for tracking: "红娘" (presenter), "嘉宾" (on a seat) or "观众". */
fun Room.getRoleInVideoRoom(): String {
    val myId = com.daltavia.model.ext.ExtCurrentMember.mine(com.obrovan.core.common.utils.AppContextHolder.getContext()).id
    return when {
        isMePresenter(myId) -> "红娘"
        getStageMember(myId) != null -> "嘉宾"
        else -> "观众"
    }
}

/** The seated guest (not the presenter) whose id is memberId; null when none is. */
fun Room.getGuestStageMember(memberId: String?): LiveMember? {
    if (memberId.isNullOrEmpty()) return null
    return stage_members.orEmpty().values.firstOrNull { it?.member_id == memberId }
}

/** The seat of memberId: 0 for the presenter, the guest's seat number ("1" to "7"), or -1 when off the stage. */
fun Room.getStageMemberSeat(memberId: String?): Int {
    if (memberId.isNullOrEmpty()) return -1
    if (presenter?.member_id == memberId) return 0
    return stage_members.orEmpty().entries.firstOrNull { it.value?.member_id == memberId }?.key?.toIntOrNull() ?: -1
}

/** The member on seat [seat] ("0" is the presenter); null for a free seat. */
fun Room.getStageMemberWithSeat(seat: String?): LiveMember? =
    if (seat == "0") presenter else stage_members?.get(seat)
