/*
 * Opens the guard ranking for a member, choosing between a configured web page and a built-in
 * fallback by the guard_rank_setting of the view's v3Configuration, and tracks the click either
 * way.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.me.bean.V2Member
import router.Router
import web.WebUrlUtils
import app.route.JumpUtils
import zj.SensorsTracker

class VestGuardRankClickListener(private val view: VestMemberDetailBaseInfoView, private val member: V2Member, private val layout: InterceptTouchLinearLayout) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        val setting = view.v3Configuration?.guard_rank_setting
        // A null configuration or setting counts as closed and takes the fallback branch.
        if (setting?.isOpen() == true) {
            val params = hashMapOf<String, String>()
            params["member_id"] = "${member.id}"
            params["scene_type"] = "${SceneAliasName.SYS_MSG_CONVERSATION.value()}"
            params["scene_id"] = "-1"
            params["tab"] = "0"
            val guardRankUrl = view.v3Configuration?.guard_rank_setting?.guard_url
            // The member id, scene, scene id "-1" and tab "0" are appended to the configured
            // guard_url before routing to the generic webview page.
            val page_url = WebUrlUtils.appendParams(guardRankUrl, params)

            Router.build("/webview").withString("page_url", page_url).withInt("webpage_title_type", -1).navigate()
        } else {
            val context = layout.context
            JumpUtils.openGuardRankWebView(context, member.id, SceneAliasName.SYS_MSG_CONVERSATION.value(), "-1")
        }
        SensorsTracker.trackEvent("守护榜")
    }
}
