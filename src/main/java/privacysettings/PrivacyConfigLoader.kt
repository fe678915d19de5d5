/*
 * Implements ConfigCallback by requesting two settings through ApiService and reporting each
 * outcome as a success flag plus a payload. Successful HTTP responses pass their body.
 * Unsuccessful responses pass an error built from the response. Transport failures pass an
 * ApiResult holding an error derived from the throwable.
 */
package privacysettings

import request.enqueue
import request.ErrorMessageHelper
import app.api.ApiService
import app.network3.NetworkManager
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import privacyconfig.ConfigCallback
import retrofit2.Response

class PrivacyConfigLoader : ConfigCallback {
    override fun fetchApplyCupidLimit(cb: (Boolean, Any?) -> Unit) {
        val call = NetworkManager.instance.createService(ApiService::class.java).getApplyCupidLimit()
        call.enqueue(false) {
            onSuccess { _, result -> dispatchResponse(result, cb) }
            onFailure { _, throwable -> reportError(throwable, cb) }
        }
    }

    override fun fetchGovernTip(cb: (Boolean, Any?) -> Unit) {
        val call = NetworkManager.instance.createService(ApiService::class.java).getGovernTip()
        call.enqueue(false) {
            onSuccess { _, result -> dispatchResponse(result, cb) }
            onFailure { _, throwable -> reportError(throwable, cb) }
        }
    }

    fun <T> dispatchResponse(response: Response<T>, cb: (Boolean, Any?) -> Unit) {
        // A successful response with an empty body still reports true, with a null payload.
        if (response.isSuccessful) cb(true, response.body()) else cb(false, ErrorMessageHelper.parseError(response))
    }

    fun reportError(t: Throwable?, cb: (Boolean, Any?) -> Unit) {
        val apiError = ApiResult()
        if (t != null) {
            apiError.error = ErrorMessageHelper.parseException(AppContextHolder.getContext(), t)
        }
        // The callback fires even for a null throwable, and in that case error stays unset on the
        // ApiResult.
        cb(false, apiError)
    }
}
