/*
 * Handles a failed say-hi or follow answer: the error is parsed (it may still carry the
 * conversation that was opened, in msg_info) and, for a say-hi, shown the way other non-room
 * errors are (VIP prompts included). The parsed result goes back to the caller.
 */
package com.daltavia.ui.base.view.vip

import android.content.Context
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import retrofit2.Response

object VipErrorHandler {
    @JvmStatic
    fun handleError(context: Context?, response: Response<*>?, isSayHi: Boolean): ApiResult? {
        response ?: return null
        val result = ApiResultHandler.parseApiResult(response)
        if (isSayHi) ApiResultHandler.handleNonRoomResult(context, result)
        return result
    }
}
