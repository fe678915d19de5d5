/*
 * Groups static helpers that route the user to VIP screens and react to chat-related API results.
 * openVipPage chooses between the native ProductVipsActivity and a web page from the module
 * configuration. requestReceiveTicket asks the server whether to show the VIP sign-in pop-up.
 * handleSayHiResponse turns a failed say-hi response into an ApiResult.
 */
package com.daltavia.ui.base.view.vip

import android.content.Context
import android.content.Intent
import app.api.ApiResultHandler
import app.message.api.MessageChatApi
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.PreferenceUtils
import netutils.isNetworkAvailable
import experiment.ExperimentUtils
import webview2.H5Urls
import netcall.request
import app.network3.NetworkManager
import retrofit2.Response
import app.route.JumpUtils
import zj.ActionLog
import util.StringUtils

/**
 * Vip 导航/跳转辅助
 */
object VipNavigator {

    /** 获取用户性别码（10=女, 11=男） */
    @JvmStatic
    fun getGenderCode(): Int = if (ExtCurrentMember.mine(AppContextHolder.getAppContext()).isMale) 11 else 10

    /** 处理打招呼 API 响应，失败时返回解析后的结果，否则返回 null */
    @JvmStatic
    fun handleSayHiResponse(context: Context?, response: Response<ConversationId>?, isSayhi: Boolean = true): ApiResult? {
        // All three conditions must hold; a null response, a response whose se() is true, or
        // isSayhi false all fall through to null with nothing shown.
        if (isSayhi && response != null && !response.isSuccessful) {
            val result = ApiResultHandler.parseApiResult(response)
            ApiResultHandler.handleNonRoomResult(context, result)
            return result
        }
        return null
    }

    /** 领取聊天券请求，需要时打开会员签到页 */
    @JvmStatic
    fun requestReceiveTicket(context: Context?) {
        val api = NetworkManager.instance.createService(MessageChatApi::class.java)
        val call = api.registerRewardPop(signInPop = 1)
        call.request {
            onSuccess { _, bean ->
                if (context?.isNetworkAvailable() == true && bean != null && bean.isShowVipSignPop) {
                    val url = "${H5Urls.getDaySignUrl()}?sign_type=vip_task"
                    TransparentWebViewActivity.start(context, url)
                }
            }
        }
    }

    /** 打开会员购买页面（ProductVipsActivity 或 DetailWebViewActivity） */
    fun openVipPage(context: Context) {
        ExtCurrentMember.mine(context)
        // ProductVipsActivity is the default target, replaced only when the configuration supplies
        // a non-empty buyVipH5 URL.
        var intent = Intent(context, ProductVipsActivity::class.java)

        var configuration = PreferenceUtils.getModuleConfig(context)
        var vipUrl: String? = configuration?.buyVipH5

        if (!StringUtils.isEmpty(vipUrl)) {
            intent = Intent(context, DetailWebViewActivity::class.java)

            if (vipUrl == H5Urls.getVipCenterMajiaUrl() || (vipUrl != null && vipUrl.contains("majia"))) {
                intent.putExtra("webpage_title_type", 1)
                intent.putExtra("webpage_title_not_handle_status_bar", 1)
            }

            // Parameters are appended in a fixed order: launch_vip always, is_likedme_opt_exp=1
            // only in that experiment, is_new_vip_test_3=2 always, and is_new_halfVip=3 only when
            // the URL does not already carry is_new_halfVip, so a value already in the configured
            // URL is kept.
            vipUrl = JumpUtils.appendQueryParam(vipUrl, "launch_vip", ActionLog.ActionKey.CLICK_VIP_CENTER.value)
            if (ExperimentUtils.isLikedMeOptExp()) {
                vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_likedme_opt_exp", "1")
            }

            vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_vip_test_3", "2")
            if (vipUrl == null || !vipUrl.contains("is_new_halfVip")) {
                vipUrl = JumpUtils.appendQueryParam(vipUrl, "is_new_halfVip", "3")
            }

            intent.putExtra("url", vipUrl)
        }

        context.startActivity(intent)
    }
}
