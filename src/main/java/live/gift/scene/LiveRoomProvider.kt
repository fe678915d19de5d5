package live.gift.scene

import android.content.Context
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.obrovan.data.live.bean.AbsLiveRoom

/**
 * Marker interface parameterized by a live room type.
 */
interface LiveRoomProvider<T : AbsLiveRoom> {
    /** Opens the given room with its entry details (MelveRenLauncher for the 1v1 room). */
    fun enterRoom(context: Context?, room: T?, extensionParam: VideoRoomExt?)
}
