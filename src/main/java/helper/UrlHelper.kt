/*
 * Builds the address a live-room banner opens: the banner's skip_url with the room's arguments
 * (room, live, chat room, cupid, conversation, mode, scene, red-dot flag) added as query parameters.
 * Arguments that are null, and names the address already carries, are left out.
 */
package helper

import android.net.Uri
import com.daltavia.live.view.banner.bean.BannerArgumentBean

object UrlHelper {

    @JvmStatic
    fun resolveUrl(url: String?, agreement: BannerArgumentBean?): String? {
        if (url.isNullOrEmpty() || agreement == null) return url
        val uri = Uri.parse(url)
        val present = uri.queryParameterNames
        val builder = uri.buildUpon()
        listOf(
            "room_id" to agreement.room_id,
            "new_room_id" to agreement.new_room_id,
            "live_id" to agreement.live_id,
            "chat_room_id" to agreement.chat_room_id,
            "cupid_id" to agreement.cupidId,
            "conversation_id" to agreement.conversation_id,
            "conversation_other_member_id" to agreement.conversation_other_member_id,
            "mode" to agreement.mode,
            "scence" to agreement.scence,
            "show_red_dot" to agreement.show_red_dot,
        ).forEach { (name, value) ->
            if (value != null && name !in present) builder.appendQueryParameter(name, value)
        }
        return builder.build().toString()
    }
}
