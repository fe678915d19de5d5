/*
 * Turns the mic seat list into an audience stage. Expand mode keeps every seat, and collapsed mode
 * trims large lists into full seats plus avatars.
 */
package app.liveroom2

import com.obrovan.core.liveroom.ui.stage.audiencemic.AudienceMicStage
import com.obrovan.core.liveroom.ui.stage.audiencemic.AudienceMicStage.Collapsed
import com.obrovan.core.liveroom.ui.stage.audiencemic.AudienceMicStage.Expanded
import com.obrovan.core.liveroom.ui.stage.audiencemic.AudienceMicStage.Mode
import ktv.MicSeat2

private fun AudienceMicStageMapper(
    data: List<MicSeat2>,
    mode: Mode
): AudienceMicStage {
    if (mode == Mode.EXPAND) {
        return Expanded(data)
    }

    // Only more than seven seats are trimmed. For 12 seats, that gives 6 full seats, 4 avatars
    // from seats 7–10, and a count of 12. For 8 seats, it gives 2 avatars and a count of 8.
    if (data.size > 7) {
        // 前6个麦位完整展示
        val centerSeats = data.subList(0, 6)
        // 第7到第10个麦位只取头像
        val bottomSeats = data.subList(6, Math.min(10, data.size))
        return Collapsed(
            centerSeats,
            bottomSeats.map { it.member.avatarUrl },
            data.size
        )
    }

    // Seven or fewer seats are all shown fully, with no avatars and a count of 0.
    return Collapsed(data, emptyList(), 0)
}
