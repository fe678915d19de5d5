/*
 * Retries a signature failure at most once per call. It sends the request, and on a 422 for an
 * unmarked request it refreshes the key synchronously and resends a copy marked with X-Sign-Resign
 * 1. A 422 on an already marked request is returned as is, with only a log and a report. A non-422
 * response carrying a sign error code triggers a key refresh without retry. The response handed
 * back is either the retry's or the original.
 */
package app.sign

import app.sign2.SignEvents
import app.sign2.SignLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 签名重试拦截器
 *
 * 职责：
 * 1. 检测 422 状态码
 * 2. 发现 422 状态码后，同步刷新密钥并重试请求（只重试一次）
 * 3. 返回重试结果或原始响应
 *
 * 重试逻辑：
 * - 检测到 422 错误 → 同步刷新密钥 → 刷新成功则重试一次 → 重试后无论成功失败都直接返回
 * - 不会进行多次重试，避免无限循环
 */
class SignRetryInterceptor : Interceptor {
    
    companion object {
        private const val TAG = "SignRetryInterceptor"
    }
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url;
        // Only the exact value "1" counts as marked; an absent or other value is treated as a
        // first attempt.
        val isResign = originalRequest.header("X-Sign-Resign") == "1";
        val resonse = chain.proceed(originalRequest);
        val signCode = resonse.header("X-Sign-Code");
        // Status is checked before X-Sign-Code, so a 422 never takes the refresh-only path even
        // when the header also holds a sign error code.
        val statusCode = resonse.code;
        // Stays null unless handle422 ran, so every other path returns the first response.
        var returnResponse: Response? = null;

        // 统一：检测到 422 需要刷新密钥并重试
        // 首次请求收到 422 → 刷新密钥 + 重试
        // 重试请求（X-Sign-Resign: 1）仍收到 422 → 不再重试（避免无限循环）
        if (statusCode == 422 && !isResign) {
            // 首次请求 422，执行刷新密钥+重试
            returnResponse = handle422(chain, originalRequest, resonse)
        }else if (statusCode == 422 && isResign) {
            // resign 的请求还是返回 422，说明密钥刷新+重试后仍然有问题，不再重试
            // 直接返回该响应，避免无限刷新密钥循环
            SignLogger.warn(TAG, "intercept :: resign request still got 422, stop retry, url=$url");
            // The retry from handle422 goes downstream through chain.proceed and does not re-enter
            // this method, so this branch sees only requests that already arrive marked.
            SignEvents.reportRefreshKey("SignRetryInterceptor, resign request still got 422, stop retry, url=${url}");
        } else if (signCode.isSignErrorCode()) {
            // 422005 等无须重试，但密钥可能失效，只刷新密钥
            SignLogger.debug(TAG, "intercept :: signCode=${signCode}, refresh key only");
            SignEvents.reportRefreshKey("SignRetryInterceptor, need refresh key only, url=${url}");
            // This path uses no result: the response is returned at once, and the refresh outcome
            // only reaches RefreshKeyCallback.
            val requestBeforeSign = originalRequest.header("X-Sign-Key-Version");
            SignManager.refreshKey(true, requestBeforeSign, RefreshKeyCallback(url));
        }

        // 返回最终响应
        return returnResponse ?: resonse
    }
    
    /**
     * 处理 422 错误，进行刷新密钥和重试
     */
    private fun handle422(chain: Interceptor.Chain, originalRequest: Request, response: Response): Response {
        val originalUrl = originalRequest.url
        
        // 检查请求体是否可以重放
        val body = originalRequest.body
        // A null body, as on a GET, skips this check and the request is resent.
        if (body != null) {
            // 长度未知（流式）的 RequestBody 无法重放
            if (body.contentLength() == -1L) {
                SignEvents.reportRefreshKey("SignRetryInterceptor, handle422,  body contentLength unknown (streaming), skip retry, url=${originalUrl}");
                return response
            }
        }
        
        // 1. 同步刷新密钥
        SignLogger.debug(TAG, "handle422 :: refresh key and retry, url=${originalUrl}");
        SignEvents.reportRefreshKey("SignRetryInterceptor, handle422, refresh key and retry request, url=${originalUrl}");
        val requestBeforeSign = originalRequest.header("X-Sign-Key-Version");
        // The Boolean decides whether to retry; on false the original 422 is returned unclosed for
        // the caller to consume.
        val refreshSuccess = SignManager.refreshKeySync(true, requestBeforeSign)
        SignLogger.info(TAG, "handle422 :: refreshSuccess=${refreshSuccess}");
        if (!refreshSuccess) {
            // 刷新失败，返回原始响应
            SignEvents.reportRefreshKey("SignRetryInterceptor, handle422, refresh key failed, return original response, url=${originalUrl}");
            return response
        }
        
        // 2. 关闭之前的错误响应
        response.close();
        // 3. 构造重试请求，添加 X-Sign-Resign 标头
        val retryRequest = originalRequest.newBuilder()
            .header("X-Sign-Resign", "1")
            .build()
        
        // The earlier 422 was closed above, so its body and connection are released before the
        // chain is called again.
        SignLogger.info(TAG, "handle422, refresh key successful, retry request, url=${originalUrl}");
        SignEvents.reportRefreshKey("SignRetryInterceptor, handle422, refresh key successful, retry request, url=${originalUrl}");
        // 4. 执行重试请求
        val retryResponse = chain.proceed(retryRequest)
        
        // Returned whatever its status; a second 422 here is not retried, which limits each call
        // to one refresh and one resend.
        return retryResponse;
    }
}
