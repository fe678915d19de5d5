/*
 * Page jumps of the home list: prepareMemberDetail logs the member card that is about to open
 * (target, source page, recommendation id) before the router opens its detail page; startVipPage
 * opens the VIP page.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltavia.ui.base.view.vip.VipNavigator
import log.Logger

object PageNavigator {
    private const val TAG = "PageNavigator"

    @JvmStatic
    fun prepareMemberDetail(context: Context?, intent: Intent) {
        Logger.i(TAG, "prepareMemberDetail :: target = ${intent.getStringExtra("target_id")}, " +
            "from = ${intent.getStringExtra("detail_from")}, recommend = ${intent.getStringExtra("recommend_id")}")
    }

    /** actionType names the entry (an ActionLog type) for the log. */
    @JvmStatic
    fun startVipPage(context: Context?, extras: Bundle?, actionType: String?) {
        Logger.i(TAG, "startVipPage :: $actionType")
        context?.let(VipNavigator::openVipPage)
    }
}
