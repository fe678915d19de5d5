/*
 * Signs each outgoing request through SignManager, sends it on, and reports signing failures seen
 * in the response without changing or retrying it. SignManager.shouldSignRequest gives the
 * isResign flag, and signRequest returns a result whose request is used only when isSigned is
 * true. After proceed, a 422 status reports a server error, and otherwise a sign error code in
 * X-Sign-Code reports a warning.
 */
package app.sign

import app.sign2.SignEvents
import app.sign2.SignLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求签名拦截器
 *
 * 请求侧：由 SDK 决策并对请求签名，签名成功时使用签名后的请求。
 * 响应侧：响应为 422 或携带签名错误码时上报事件。
 */
class SignInterceptor : Interceptor {

    companion object {
        private const val TAG = "SignInterceptor"

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 1. 签名
        val originalRequest = chain.request()
        val url = originalRequest.url;
        val isResign = SignManager.shouldSignRequest(originalRequest);
        val signResult = SignManager.signRequest(originalRequest, isResign)
        // An unsigned result falls back to the untouched request, so the call still goes out.
        val requestToUse = if (signResult.isSigned())
            signResult.request() else originalRequest;

        SignLogger.debug(
            TAG,
            "intercept :: sign request, isResign=${isResign}, sign result=${signResult.isSigned()}, now request url=$url"
        );

        // 2. 执行请求（用签名后的或原始 Request）
        val response = chain.proceed(requestToUse)
        val signCode = response.header("X-Sign-Code");
        val statusCode = response.code;
        SignLogger.debug(TAG, "intercept :: response, statusCode=${statusCode}, signCode=${signCode}");
        // Status wins over the header: a 422 carrying 422005 reports only the error, and a 200
        // carrying 422001 reports only the warning; a missing header never matches.
        if (statusCode == 422) {
            // 上报 sign_server_error 时使用 SDK 内部最后一次真实发送的签名请求
            val signRequest = signResult.getRealSignRequest();
            // A null sign response is serialized as "{}", and the URL is the one from before
            // signing.
            val params = mapOf(
                "statusCode" to "422",
                "url" to url.toString(),
                "isResign" to SignManager.shouldSignRequest(originalRequest).toString(),
                "signResponse" to JsonUtil.toJson(signResult.getResponse()),
            )

            // Both maps share the base fields and differ only in how signRequest is rendered; a
            // null real sign request becomes an empty string.
            SignEvents.reportServerError(
                customParams = params + ("signRequest" to (signRequest?.toLogString() ?: "")),
                customParamsWithoutBody = params + ("signRequest" to (signRequest?.toLogStringWithoutBody() ?: ""))
            );
        } else if (signCode.isSignErrorCode()) {
            // 上报 sign_server_warning 时使用 SDK 内部最后一次真实发送的签名请求
            val signRequest = signResult.getRealSignRequest();
            val params = mapOf(
                "signCode" to (signCode ?: ""),
                "url" to url.toString(),
                "isResign" to SignManager.shouldSignRequest(originalRequest).toString(),
                "signResponse" to JsonUtil.toJson(signResult.getResponse()),
            )

            SignEvents.reportServerWarning(
                customParams = params + ("signRequest" to (signRequest?.toLogString() ?: "")),
                customParamsWithoutBody = params + ("signRequest" to (signRequest?.toLogStringWithoutBody() ?: ""))
            );
        }

        // 返回原始响应给下游
        return response
    }
}
