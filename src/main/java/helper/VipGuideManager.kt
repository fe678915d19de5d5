/*
 * The VIP guide of the home list: at most once a day it asks a member who is not VIP to open VIP;
 * the open button leads to the VIP page.
 */
package helper

import android.app.AlertDialog
import android.content.Context
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.utils.PreferenceUtils
import toolkit.DateUtils

object VipGuideManager {
    private const val KEY_SHOWN_DAY = "vip_guide_shown_day"

    @JvmStatic
    fun show(context: Context?) {
        context ?: return
        val today = DateUtils.today()
        if (PreferenceUtils.getString(context, KEY_SHOWN_DAY) == today) return
        PreferenceUtils.putString(KEY_SHOWN_DAY, today)
        AlertDialog.Builder(context)
            .setTitle("开通会员")
            .setMessage("开通会员，查看更多推荐")
            .setPositiveButton("去开通") { _, _ -> VipNavigator.openVipPage(context) }
            .setNegativeButton("取消", null)
            .show()
    }
}
