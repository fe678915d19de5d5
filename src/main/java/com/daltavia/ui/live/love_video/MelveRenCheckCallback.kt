/*
 * Receives the result of the room check started by showMatch and decides whether to go on to the
 * permission step. A successful response with code 0 continues to startWithPermissions. Other
 * bodies go either to the buy-rose flow or to the generic error handler, while HTTP errors and
 * transport failures go to the error helpers. Both callbacks return early once the context is no
 * longer valid.
 */
package com.daltavia.ui.live.love_video

import android.content.Context
import app.api.ApiResultHandler
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import util.ContextUtils
import errors.ErrorMessageHelper
import json.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MelveRenCheckCallback(	
    private val context: Context?,	
    private val targetId: String?,	
    private val roomMode: String?,	
    private val conversationSource: Int?,	
    private val scene: String?,	
    private val startMatchTime: Long,	
    private val freeType: Int,	
    private val desc: String?,	
    private val cameraIsOpen: Boolean,	
    private val uniqueId: String?,	
    private val isFromFloat: Boolean,	
    private val source: String?,	
    private val originPrice: String?,	
    private val apiPath: String?,	
    private val params: Map<String, Any?>?,	
) :
    Callback<ResponseBaseBean<Any?>?> {
    /**
     * A transport failure is shown with a request-failed prefix, unless the context is no longer
     * valid.
     */
    override fun onFailure(call: Call<ResponseBaseBean<Any?>?>, t: Throwable) {
        if (!ContextUtils.isValid(context)) return
        ErrorMessageHelper.showError(context, t, "请求失败：")
    }

    override fun onResponse(call: Call<ResponseBaseBean<Any?>?>, response: Response<ResponseBaseBean<Any?>?>) {
        if (!ContextUtils.isValid(context)) return
        if (response.isSuccessful()) {
            val body = response.body()
            // A null body counts as an error and reaches the handlers serialised from null.
            if (body != null && body.code == 0) {
                MelveRenActivity.startWithPermissions(context, targetId, roomMode, conversationSource, scene, startMatchTime, freeType, desc, cameraIsOpen, uniqueId, isFromFloat, source, originPrice)
            } else {
                // Round-trips the body through JSON to read its code as ApiResult. If the
                // conversion yields null, the generic handler is used.
                val result = JsonUtils.fromJson(JsonUtils.toJson(body), ApiResult::class.java)
                // Only this room mode combined with this result code opens the buy flow. It starts
                // on the application context and carries the api path and params that showMatch
                // built.
                if (roomMode == "99" && result != null && result.code == 50002) {
                    PayModule.startBuyRose(
                        AppContextHolder.getAppContext(),
                        BuyRoseConfig(
                            actionFrom = "payer_1v1_video_hand_up",
                            targetId = targetId,
                            path = apiPath ?: "",
                            extraParams = params ?: emptyMap(),
                        )
                    )
                } else {
                    // The HTTP status passed here comes from a successful response, so the failure
                    // lies in the body code.
                    ApiResultHandler.handleErrorBody(
                        context, response.raw().code, JsonUtils.toJson(body), apiPath, params
                    )
                }
            }
        } else {
            // A non-successful HTTP response is handed over whole, together with the api path and
            // params.
            ApiResultHandler.handleErrorResponse(context, response, apiPath, params)
        }
    }
}
