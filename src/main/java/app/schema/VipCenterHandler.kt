/*
 * Opens the VIP management centre from the top activity and passes vip_expire_time_ymd as the
 * pref_vip_expire_time extra. It then records a page event with the current page.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import zj.SensorsTracker
import com.daltavia.ui.me.VipManagerCenterActivity

class VipCenterHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val vipExpireTime = uri.getQueryParameter("vip_expire_time_ymd")
        // Without a top activity the handler returns before both starting the page and tracking.
        val activity = ActivityStateChecker.getTopActivity() ?: return

        val intent = Intent(activity, VipManagerCenterActivity::class.java)
        intent.putExtra("pref_vip_expire_time", vipExpireTime)
        activity?.startActivity(intent)

        SensorsTracker.track(SensorsTracker.getCurrentPage(), "会员特权管理")
    }
}
