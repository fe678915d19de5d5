/*
 * Where a tapped notification of the message family lands: the main screen opens on its
 * message tab (the page label rides along as push_jump_page), and each tap is reported as a
 * notify event with its type and action.
 */
package push.jump

import android.content.Context
import android.content.Intent
import tabs.TabIndexHelper
import zj.SensorsTracker

object PushJumper {

    @JvmStatic
    fun jump(context: Context, page: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("tab_index", TabIndexHelper.getIndex("msg"))
        intent.putExtra("push_jump_page", page)
        context.startActivity(intent)
    }

    @JvmStatic
    fun report(context: Context, notifyType: String, action: String) {
        SensorsTracker.track("notify_$action", mapOf("notify_type" to notifyType))
    }
}
