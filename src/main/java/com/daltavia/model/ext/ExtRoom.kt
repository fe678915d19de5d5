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
