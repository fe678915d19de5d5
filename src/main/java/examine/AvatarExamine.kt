/*
 * Where an avatar's wreath is shown, as the wreath's exposure names it: the room's scene and the
 * place in the room (the chat list).
 */
package examine

import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.LiveRoom

object AvatarExamine {
    object Scene {
        const val CHAT_MSG = "chat_msg"

        @JvmStatic
        fun getExamineType(room: LiveRoom?, place: String): String = "${LiveRoomUtils.getSceneType(room)}_$place"
    }
}
