/*
 * Adds three headers to each outgoing request: a signature over the path and selected existing
 * headers, the device token, and the stored umid. For paths that RefreshUrlMatcher accepts, the
 * token is refreshed before it is read, so the header carries the new token. A failure in signing
 * or in reading the token becomes an empty header value, and refresh failures are ignored.
 * Responses pass through unchanged.
 */
package app.device

import com.daltavia.utils.ConfigHolder
import logging.Logger2
import network.RequestInterceptor
import okhttp3.Request
import okhttp3.Response
import security.IDevice
import storage.StorageManager
import java.io.IOException
import java.security.NoSuchAlgorithmException

class ApiHeaderInterceptor : RequestInterceptor {
    private val TAG: String = ApiHeaderInterceptor::class.java.simpleName

    /**
     * Left side is the request header name and right side is the key given to the signer; for
     * example, the Authorization header is signed as LoginToken. A missing header is signed as an
     * empty string.
     */
    private val headerMapping = mapOf(
        "Apikey" to "Apikey",
        "Codetag" to "Codetag",
        "OAID" to "OAID",
        "DeviceId" to "DeviceId",
        "Android-Id" to "Android-Id",
        "Authorization" to "LoginToken",
        "brand" to "brand",
        "Noncestr" to "Noncestr",
        "Timestamp" to "Timestamp",
        "WifiAddr" to "WifiAddr",
        "CHANNEL" to "CHANNEL"
    )

    override fun onRequest(request: Request): Request {
        val builder = request.newBuilder()

        // Signing reads the headers of the original request, so headers added by this builder are
        // not covered by the signature.
        builder.header("DaltaviaToken", runCatching { signRequest(request) }.getOrDefault(""))

        // 检查当前 API 是否需要在请求前刷新 token
        val needTokenRefresh = RefreshUrlMatcher.isRefreshApi(request.url.encodedPath)
        if (needTokenRefresh) {
            // 按配置的超时时间刷新 token
            Logger2.w(TAG, "onRequest :: refreshing device token for ${request.url.encodedPath}")
            runCatching {
                // The timeout falls back to 0 when that config is absent. The second argument tags
                // the refresh with the path, for example "api:/v1/user".
                IDevice.tokenManager().requireToken(
                    ConfigHolder.getV3ModuleConfig().android_module_config?.secure?.deviceToken?.refreshTimeout ?: 0L,
                    "api:${request.url.encodedPath}"
                )
            }
        }

        builder.header("DeviceToken", runCatching { IDevice.tokenManager().getToken() }.getOrDefault(""))

        builder.header("umid", StorageManager.secondaryStore.getString("header_umid", ""))

        return builder.build()
    }

    override fun onResponse(response: Response): Response = response

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun signRequest(request: Request): String {
        val apiPath: String = request.url.encodedPath
        val headers = request.headers

        var headerMap = mapOf("ApiPath" to apiPath)
        val mappedEntries = headerMapping.map { (key, newKey) ->
            newKey to (headers[key] ?: "")
        }

        // The signer always receives ApiPath plus all eleven mapped keys, including those with
        // empty values.
        headerMap = headerMap + mappedEntries

        return IDevice.signer().sign(headerMap)
    }
}
