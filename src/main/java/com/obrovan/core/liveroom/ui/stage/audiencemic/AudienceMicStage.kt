/*
 * What the audience-mic stage shows: every seat in full (Expanded), or the first seats in full plus
 * the avatars of a few more and the total seat count (Collapsed). Mode is the user's choice of the two.
 */
package com.obrovan.core.liveroom.ui.stage.audiencemic

import ktv.MicSeat2

sealed class AudienceMicStage {

    enum class Mode { EXPAND, COLLAPSE }

    data class Expanded(val seats: List<MicSeat2>) : AudienceMicStage()

    data class Collapsed(
        val seats: List<MicSeat2>,
        val avatars: List<String?>,
        val count: Int,
    ) : AudienceMicStage()
}
