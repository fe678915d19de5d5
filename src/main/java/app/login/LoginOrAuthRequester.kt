/*
 * Sends a one-tap login request through LoginService, choosing the JPush or MobTech endpoint from
 * the AppSource, and reports the outcome to a single optional callback. The companion helpers
 * attach success and failure handlers to the ApiCallBuilder that enqueue passes in. The callback
 * gets (true, body, null) for a successful response, (false, null, parsed error) for an
 * unsuccessful status, and (false, null, result or null) when the call itself fails.
 */
package app.login

import auth.AppSource
import callback.ApiCallBuilder
import com.obrovan.core.common.api.ApiResult
import com.daltavia.ui.login.bean.JpushBody
import com.daltavia.ui.login.bean.MobTechBody
import com.daltavia.ui.me.bean.Register
import datasource.LoginService
import logging.LoggerProvider
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Response
import request.ErrorMessageHelper
import request.enqueue

class LoginOrAuthRequester : LoginCallback {

    private val TAG: String = LoginOrAuthRequester::class.java.simpleName
    override fun submitLogin(
        type: AppSource?,
        numberMd5: String?,
        jpushBody: JpushBody?,
        mobTechBody: MobTechBody?,
        authId: String?,
        action: String?,
        onSuccess: ((Boolean, Register?, ApiResult?) -> Unit)?
    ) {
        LoggerProvider.get().i(TAG, "loginOrAuth :: numberMd5 = $numberMd5, authId = $authId, action = $action")
        // Any type other than JPush, null included, takes the MobTech endpoint, and only the body
        // for the chosen endpoint is sent.
        val deferred = if (type == AppSource.JPush) {
            NetworkManager.instance.createService(LoginService::class.java).loginWithJPush(action, authId, numberMd5, jpushBody)
        } else {
            NetworkManager.instance.createService(LoginService::class.java).loginWithMobTech(action, authId, numberMd5, mobTechBody)
        }

        deferred.enqueue(false) {
            enqueueWithCallbacks(onSuccess, this)
        }
    }

    companion object {
        private fun enqueueWithCallbacks(
            call: ((Boolean, Register?, ApiResult?) -> Unit)?,
            builder: ApiCallBuilder<Register>
        ) {
            builder.onSuccess { api, response ->
                handleSuccess(call, api, response)
            }
            builder.onFailure { api, e ->
                handleFailure(call, api, e)
            }
        }

        private fun handleSuccess(
            call: ((Boolean, Register?, ApiResult?) -> Unit)?,
            api: Call<Register>,
            response: Response<Register>
        ) {
            // An unsuccessful status still arrives in onSuccess, so it is reported here as a
            // failure with an error parsed from the response.
            if (response.isSuccessful) {
                call?.invoke(true, response.body(), null)
            } else {
                call?.invoke(false, null, ErrorMessageHelper.parseError(response))
            }
        }

        private fun handleFailure(
            call: ((Boolean, Register?, ApiResult?) -> Unit)?,
            api: Call<Register>,
            e: Throwable?
        ) {
            // A null throwable gives a null ApiResult, so the callback can receive false with no
            // error details.
            call?.invoke(false, null, e?.let {
                ApiResult().apply {
                    setError(ErrorMessageHelper.parseException(null, it))
                }
            })
        }
    }

}
