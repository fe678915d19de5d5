/*
 * The gift panel's experiment tag for a room: the recommendation experiment the room was offered
 * under (empty when none).
 */
package giftab

import com.daltavia.ui.live.love_video.bean.MelveRenRoom

object GiftAbHelper {
    @JvmStatic
    fun getAbTag(room: MelveRenRoom?): String = room?.expId ?: ""
}
