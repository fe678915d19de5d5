package app.live.state

import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt

/**
 * EnterLiveRoomState
 */
data class EnterLiveRoomState(
    val liveRoom: BaseLiveRoom?,
    val isScroll: Boolean,
    val extensionParam: VideoRoomExt?,
    val hasAddFragment: Boolean,
    val maleId: String?,
    val femaleId: String?,
    val openMode: Int
)
