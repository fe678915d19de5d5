package app.schema

import android.net.Uri
import app.common.NumberUtils
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.pages.WebPages
import app.route.JumpUtils
import app.route.TabIndexHelper
import com.obrovan.data.account.bean.BaseMemberBean
import com.daltavia.model.ext.ExtCurrentMember
import live.gift.scene.LoggerProvider

class BlindDateTabHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        val currentMember: BaseMemberBean = ExtCurrentMember.mine(activity)
        val time = uri.getQueryParameter("time")
        LoggerProvider.get().i("ISchemaHandler", "BlindDateTabHandler onHandle:: time = $time")
        if (currentMember.isMale && NumberUtils.parseInt(time) >= 20) {
            JumpUtils.openDetailWebView(activity, WebPages.getInviteRewardUrl(), null, null, null, null)
        } else {
            activity?.let {
                JumpUtils.restartMainToTab(it, TabIndexHelper.getTabIndex("live_love"))
            }
        }
    }
}
