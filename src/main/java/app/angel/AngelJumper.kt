/*
 * Opens the matchmaker ranking pages of the PK room (RoutePkHandler): the week ranking as the
 * transparent half-screen web page over the room, the day ranking as a web page; both are the
 * configured H5 address with the member (and room) as query parameters. A missing address opens
 * nothing.
 */
package app.angel

import android.app.Activity
import android.content.Context
import app.util.UrlHelper
import router.Router

object AngelJumper {

    fun openWeekRanking(activity: Activity?, url: String?, memberId: String?, roomId: String?, audioMicFlag: String?) {
        if (url.isNullOrEmpty()) return
        val params = mapOf("member_id" to memberId, "room_id" to roomId, "audio_mic_flag" to audioMicFlag)
            .filterValues { it != null }
        Router.build("/webview/transparent").with("url", UrlHelper.addParams(url, params)).navigate(activity)
    }

    fun openDayRanking(context: Context?, url: String?, memberId: String?, tabAreaIndex: Int) {
        if (url.isNullOrEmpty()) return
        val params = mapOf("member_id" to memberId, "tab_area_index" to tabAreaIndex.toString()).filterValues { it != null }
        Router.build("/webview").with("url", UrlHelper.addParams(url, params)).navigate(context)
    }
}
