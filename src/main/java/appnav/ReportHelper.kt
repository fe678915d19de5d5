/*
 * Opens the report page for a member, with where the report comes from (source) and the room.
 */
package appnav

import android.content.Context
import com.daltavia.ui.me.bean.V2Member
import router.Router

object ReportHelper {
    @JvmStatic
    fun toReport(context: Context?, member: V2Member?, source: String?, roomId: String?) {
        if (context == null || member?.id.isNullOrEmpty()) return
        Router.build("/report/center")
            .withParam("target_id", member?.id)
            .withParam("source", source)
            .withParam("room_id", roomId)
            .navigate()
    }
}
