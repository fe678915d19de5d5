/*
 * The love-video call screen's state: the call status and room, the stop info once it ended,
 * the stage extra text, the member's rose balance text, the notice line, the latest text message
 * (rewardText), whether the panel is collapsed (the two video views swapped) and which stage the
 * screen draws (event: RoomState for audio, RoomStateWithVideo for video).
 */
package melveren.viewmodel

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import melveren.MelveRenStatus
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo

data class MelveRenViewState(
    val status: MelveRenStatus = MelveRenStatus.NONE,
    val room: MelveRenRoom? = null,
    val stopInfo: MelveRenStopInfo? = null,
    val extraInfo: String? = null,
    val roseBalance: String? = null,
    val notice: String? = null,
    val isCollapsed: Boolean = false,
    val rewardText: String? = null,
    val event: MelveRenEvent? = null
) {
    /** The call screens swap the full and small video views while the panel is collapsed. */
    val isSwapped: Boolean
        get() = isCollapsed

    /** The room of this state, as the room screen reads it. */
    val videoRoom: MelveRenRoom?
        get() = room

    /** The rose balance line under the stage, as the audio and video screens name it. */
    val bottomConsumeDesc: String?
        get() = roseBalance

    val roseCountText: String?
        get() = roseBalance

    /** The income line (the notice the IM posts as ShowIncomeView). */
    val incomeText: String?
        get() = notice
}
