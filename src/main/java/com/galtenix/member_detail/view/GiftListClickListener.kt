/*
 * Opens the guard-rank page on a tap, debounced to 1000 ms, and always tracks a "守护榜" click. When
 * guard_rank_setting exists and isOpen is true, it builds query parameters, appends them to the
 * configured guard_url and routes to /webview. Otherwise it falls back to JumpUtils' guard-rank
 * web view with the same member, scene and scene id.
 */
package com.galtenix.member_detail.view

import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.me.bean.V2Member
import java.util.HashMap
import app.route.JumpUtils
import router.Router
import router.addParam
import web.WebUrlUtils
import zj.SensorsTracker

class GiftListClickListener(private val view: MiYouMemberDetailBaseInfoVestView,private val member: V2Member,private val layout: InterceptTouchLinearLayout) : NoDoubleClickListener(1000L) {
    override fun onNoDoubleClick(v: View?) {
        if (view.v3Configuration?.guard_rank_setting != null && view.v3Configuration?.guard_rank_setting!!.isOpen()) {

            // These parameters match the fallback call: the member id, the conversation scene
            // value as a string, scene id "-1", and tab "0".
            val params = HashMap<String, String>()
            params["member_id"] = member!!.id.toString()
            params["scene_type"] = Integer.valueOf(SceneAliasName.SYS_MSG_CONVERSATION.value).toString()
            params["scene_id"] = "-1"
            params["tab"] = "0"
            val hasParamUrl =
                WebUrlUtils.appendParams(
                    view.v3Configuration?.guard_rank_setting?.guard_url,
                    params
                )
            // The URL built from the configuration is passed as page_url, so any change to
            // guard_url takes effect without changing this code.
            Router.path("/webview")
                .addParam(
                    "page_url",
                    hasParamUrl
                )
                .addParam(
                    "webpage_title_type",
                    -1
                )
                .go()
        } else {
            // The fallback takes its context from the layout, whereas the routed branch needs no
            // context.
            val context = layout!!.context
            JumpUtils.openGuardRankWebView(
                context,
                member.id,
                SceneAliasName.SYS_MSG_CONVERSATION.value,
                "-1"
            )
        }
        SensorsTracker.trackClick(
            "守护榜"
        )
    }
}
