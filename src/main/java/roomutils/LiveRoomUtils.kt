/*
 * Kinds of live room as the gift member cards tell them apart.
 */
package roomutils

import app.errors.RoomMode
import com.obrovan.data.live.bean.LiveRoom

object LiveRoomUtils {
    /** The family rooms, whose mic guests are not blind-date guests (shown as 小姐姐 / 小哥哥). */
    @JvmStatic
    fun isSpecialRoom(room: LiveRoom): Boolean =
        room.mode in RoomMode.FAMILY_THREE.value..RoomMode.FAMILY_HALL.value
}
