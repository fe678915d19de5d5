/*
 * What an audio room's stage seat list reports to its page: a tap on a seat asks for the member
 * card of the member on it.
 */
package com.obrovan.core.liveroom.ui.stage.audio

import ktv.MicSeat2

interface AudioStageListener {
    fun showMemberCard(userId: String, member: MicSeat2)
}
