package app.live.state

import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import java.io.Serializable

/**
 * LiveRoomState
 */
data class LiveRoomState(
    val liveRoom: BaseLiveRoom? = null,
    val roomType: Int = 0,
    val preLoadDataExt: EnterRoomExt? = null,
    val extensionParam: VideoRoomExt? = null,
    val openRoomMode: Int = 0,
    var preLoadData: LiveRoom? = null
) : Serializable {
    /** The enter extension and open mode under the names the container view model reads. */
    val enterRoomExt: EnterRoomExt?
        get() = preLoadDataExt
    val openMode: Int
        get() = openRoomMode
}
