/*
 * Pairs a live room with its presenter's chat room info; either may be null.
 */
package roominfo

import com.obrovan.data.live.bean.LiveRoom
import ktv.ChatRoomInfo

data class RoomInfoBean(
    val liveRoom: LiveRoom?,
    val presenter: ChatRoomInfo?,
)
