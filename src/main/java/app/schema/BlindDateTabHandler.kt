/*
 * Sends a scheme link to one of two places: the invite reward web page, or the main screen's
 * live_love tab. The choice depends on the current member's gender and the link's time parameter.
 */
package app.schema

import android.net.Uri
import toolkit.NumberUtils
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import webview2.H5Urls
import app.route.JumpUtils
import tabs.TabIndexHelper
import com.obrovan.data.account.bean.BaseMemberBean
import com.daltavia.model.ext.ExtCurrentMember
import live.gift.scene.LoggerProvider

class BlindDateTabHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        val currentMember: BaseMemberBean = ExtCurrentMember.mine(activity)
        val time = uri.getQueryParameter("time")
        LoggerProvider.get().i("ISchemaHandler", "BlindDateTabHandler onHandle:: time = $time")
        // The web page needs both checks to pass. For example, a male member with time "25" opens
        // it, while time "10", or any female member, goes to the tab.
        if (currentMember.isMale && NumberUtils.parseInt(time) >= 20) {
            JumpUtils.openDetailWebView(activity, H5Urls.getInviteRewardUrl(), null, null, null, null)
        } else {
            activity?.let {
                JumpUtils.restartMainToTab(it, TabIndexHelper.getTabIndex("live_love"))
            }
        }
    }
}
