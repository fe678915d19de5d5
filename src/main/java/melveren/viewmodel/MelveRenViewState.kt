/*
 * The love-video call screen's state: the call status and room, the stop info once it ended,
 * the stage extra text, the member's rose balance text, the notice line and whether the panel is
 * collapsed.
 */
package melveren.viewmodel

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo

data class MelveRenViewState(
    val status: MelveRenStatus = MelveRenStatus.NONE,
    val room: MelveRenRoom? = null,
    val stopInfo: MelveRenStopInfo? = null,
    val extraInfo: String? = null,
    val roseBalance: String? = null,
    val notice: String? = null,
    val isCollapsed: Boolean = false
)
