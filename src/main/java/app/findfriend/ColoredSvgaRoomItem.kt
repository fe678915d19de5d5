/*
 * Room card whose live badge animation is coloured by room kind (Xianban build): make-friend and
 * video rooms pink, team rooms blue, voice rooms green, audio KTV rooms the KTV animation.
 */
package app.findfriend

import android.content.Context
import com.daltavia.ui.home.bean.FindFriendRoomBean

class ColoredSvgaRoomItem(context: Context, list: List<FindFriendRoomBean>?, isFirstLevelTab: Boolean) :
    BaseRoomItem(context, list, isFirstLevelTab) {

    override fun pickStatusSvga(data: FindFriendRoomBean?): String = when {
        data?.isKtv() == true -> "live_status_ktv.svga"
        data?.category == "good_voice" -> "live_status_green.svga"
        data?.category == "chat" -> "live_status_blue.svga"
        data?.category in setOf("video_room", "makefriend_many", "makefriend_openly") -> "live_status_pink.svga"
        else -> super.pickStatusSvga(data)
    }
}
