/*
 * Builds the customer service web link and wraps it in a success or error result. A config value
 * picks one of two paths: ask the server for a ready-made link, or take a base address from
 * config, fetch a token and append it with other query parameters. Each path reports what it got
 * through ActionTracker by way of the companion helpers. Failures do not escape the method; they
 * become an error result that carries the server's non-blank message or the fixed fallback text.
 */
package app.customer.service

import android.net.Uri
import app.customer.model.CustomerWebLinkResult
import logging.Logger2
import network.ApiResponse
import app.network3.NetworkManager
import tracker.ActionTracker
import app.utils.StringUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.customer.repo.resp.GhbTokenResult
import com.daltavia.utils.ConfigHolder

class CustomerRepo {
    private val logTag: String = CustomerRepo::class.java.simpleName

    /**
     * 获取联系客服链接
     * 1.配置使用服务端接口时，通过动态链接接口获取链接
     * 2.否则使用本地配置的地址，获取 token 后拼接链接
     */
    suspend fun getCustomerWebLink(isMatchMaker: Boolean): CustomerWebLinkResult {
        // This fallback text is used whenever the server supplies no non-blank error.
        val errorMsg = "请求失败，请稍后重试"
        val customerService = NetworkManager.getInstance().createService(CustomerService::class.java)
        val config = ConfigHolder.getConfig()
        val daltaviaH5Setting = config?.daltavia_h5_setting
        // A missing config or setting leaves ghb empty, which sends the local path to the
        // no-setting error.
        val ghb: String = daltaviaH5Setting?.wallet_matchmaker_service ?: ""
        val serverApi = daltaviaH5Setting?.wallet_matchmaker_service_use_server_api
        // Mode 2 gives every user the dynamic link and mode 1 gives it only to matchmakers; any
        // other value, null included, uses the local address. For example, mode 1 with
        // isMatchMaker false takes the local path.
        if (serverApi == 2 || (serverApi == 1 && isMatchMaker)) {
            val apiResult = customerService.fetchDynamicsUrl("YOUR_CUSTOMER_SERVICE_API_KEY").await()
            Logger2.d(logTag, "getCustomerWebLink :: dynamic link = " + apiResult?.getData())
            // The tracker passes in a map, assumed non-null here, and the helper copies the
            // response fields into it.
            ActionTracker.getInstance().track("/feature/customer/web_link", HashMap<String?, Any?>().also { trackMap ->
                trackDynamicLink(apiResult, isMatchMaker, trackMap)
            })
            // Null data and a URI build exception both end up as an empty string, and the length
            // check below turns that into an error result.
            val urlWithParams: String = apiResult?.getData()?.let {
                try {
                    return@let Uri.parse(it).buildUpon().appendQueryParameter("safe_area_inset_top", "10").build().toString()
                } catch (exp: Exception) {
                    return@let null
                }
            } ?: ""
            return if ((urlWithParams.length == 0)) {
                CustomerWebLinkResult.CustomerWebLinkError(apiResult?.getError()?.takeIf { it.isNotBlank() } ?: errorMsg)
            } else {
                CustomerWebLinkResult.CustomerWebLinkSuccess(urlWithParams)
            }
        } else if (ghb.isBlank()) {
            // This path reports the blank address before returning, so a missing setting still
            // shows up in tracking.
            ActionTracker.getInstance().track("/feature/customer/web_link", HashMap<String?, Any?>().also { trackMap ->
                trackNoSetting(ghb, isMatchMaker, trackMap)
            })
            Logger2.e(logTag, "getCustomerWebLink :: ghb : no setting!")
            return CustomerWebLinkResult.CustomerWebLinkError(errorMsg)
        } else {
            val ghbTokenResult = customerService.fetchGhbToken().await()?.body()
            // Only whether the token is empty gets logged, never its value.
            Logger2.i(logTag, "getCustomerWebLink :: ghb token = " + if (ghbTokenResult?.ghb_token.isNullOrEmpty()) "empty" else "***")
            ActionTracker.getInstance().track("/feature/customer/web_link", HashMap<String?, Any?>().also { trackMap ->
                trackGhbLink(ghb, ghbTokenResult, isMatchMaker, trackMap)
            })
            val token = ghbTokenResult?.ghb_token
            // A null result is treated as a connection failure, and a result with no token as a
            // server-side error that carries the server's message.
            return if (ghbTokenResult == null) {
                Logger2.e(logTag, "getCustomerWebLink :: ghb : connection error")
                CustomerWebLinkResult.CustomerWebLinkError(errorMsg)
            } else if (token.isNullOrEmpty()) {
                Logger2.e(logTag, "getCustomerWebLink :: ghb : request error = " + ghbTokenResult.code + "/" + ghbTokenResult.error)
                CustomerWebLinkResult.CustomerWebLinkError(ghbTokenResult.error?.takeIf { it.isNotBlank() } ?: errorMsg)
            } else {
                try {
                    // 开关开启时按是否红娘选择客服队列
                    val queue = if (StringUtils.isEnabled("244")) {
                        if (isMatchMaker) "101" else "100"
                    } else {
                        "244"
                    }
                    // The queue, token, device and from parameters are appended to the configured
                    // base address; any exception while parsing or building the address becomes
                    // the fallback error.
                    val contactUrl = Uri.parse(ghb).buildUpon()
                            .appendQueryParameter("queue", queue)
                            .appendQueryParameter("token", token)
                            .appendQueryParameter("device", "mobile")
                            .appendQueryParameter("from", AppContextHolder.getFrom())
                            .build().toString()
                    CustomerWebLinkResult.CustomerWebLinkSuccess(contactUrl)
                } catch (e: Exception) {
                    Logger2.e(logTag, "getCustomerWebLink :: ghb : exp = " + e.message)
                    CustomerWebLinkResult.CustomerWebLinkError(errorMsg)
                }
            }
        }
    }

    companion object {
        /**
         * Each helper sets type, url and is_matchmaker. This one also copies code and error from
         * the response and leaves nulls in the map when the response is missing.
         */
        private fun trackDynamicLink(result: ApiResponse<out String?>?, isMatchMaker: Boolean, trackMap: MutableMap<String?, Any?>) {
            trackMap["type"] = "dynamic_link"
            trackMap["url"] = result?.getData()
            trackMap["code"] = result?.getCode()
            trackMap["error"] = result?.getError()
            trackMap["is_matchmaker"] = isMatchMaker
        }

        /**
         * The ghb variant records the configured base address as url, marks whether the token is
         * empty without its value, and copies code and error from the token result.
         */
        private fun trackGhbLink(ghb: String?, result: GhbTokenResult?, isMatchMaker: Boolean, trackMap: MutableMap<String?, Any?>) {
            trackMap["type"] = "ghb"
            trackMap["url"] = ghb
            trackMap["token"] = if (result?.ghb_token.isNullOrEmpty()) "empty" else "***"
            trackMap["code"] = result?.code
            trackMap["error"] = result?.error
            trackMap["is_matchmaker"] = isMatchMaker
        }

        /**
         * There is no response on this path, so error holds the fixed no_setting marker in place
         * of a server value.
         */
        private fun trackNoSetting(ghb: String?, isMatchMaker: Boolean, trackMap: MutableMap<String?, Any?>) {
            trackMap["type"] = "ghb"
            trackMap["url"] = ghb
            trackMap["error"] = "no_setting"
            trackMap["is_matchmaker"] = isMatchMaker
        }
    }
}
