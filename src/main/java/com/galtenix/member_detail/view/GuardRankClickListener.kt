/*
 * A click opens a member's guard ranking. It uses a URL built from configuration when the guard
 * rank setting is open, and the built-in guard rank web view otherwise. Either way, the click is
 * then tracked.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.me.bean.V2Member
import app.route.JumpUtils
import web.WebUrlUtils
import router.Router
import zj.SensorsTracker

internal class GuardRankClickListener(
    private val vestView: QianYuMemberDetailBaseInfoVestView,
    private val member: V2Member,
    private val layout: InterceptTouchLinearLayout
) : NoDoubleClickListener(1000L) {
    public override fun onNoDoubleClick(v: View?) {
        // The configured path is taken only when the configuration and its guard rank setting
        // exist and isOpen() returns true. Any null falls through to the else branch.
        if (vestView.v3Configuration?.guard_rank_setting?.isOpen() == true) {
            // The parameters carry the member id, the system-message conversation scene, scene id
            // "-1" and tab "0". RewardViewModel.buildUrl combines them with guard_url.
            val paramMap: HashMap<String, String> = HashMap()
            paramMap.put("member_id", java.lang.String.valueOf(member.id))
            paramMap.put("scene_type", java.lang.String.valueOf(SceneAliasName.SYS_MSG_CONVERSATION.value))
            paramMap.put("scene_id", "-1")
            paramMap.put("tab", "0")
            val build: String? = WebUrlUtils.appendParams(
                vestView.v3Configuration?.guard_rank_setting?.guard_url,
                paramMap
            )
            // The built URL, which may be null, goes to the web view route along with a
            // webpage_title_type of -1.
            Router.build("/webview")
                .withParam("page_url", build)
                .withParam("webpage_title_type", -1)
                .navigate()
        } else {
            // The fallback passes the layout's context with the same member, scene and scene id
            // values.
            JumpUtils.openGuardRankWebView(
                layout.getContext(),
                member.id, SceneAliasName.SYS_MSG_CONVERSATION.value, "-1"
            )
        }
        SensorsTracker.trackClick("守护榜")
    }
}
