/*
 * Refreshes the access token when the server rejects a request, and retries that request with the
 * new token. Concurrent rejections funnel into refreshToken, where a check outside the lock and a
 * second check inside it let only one caller run the refresh. A successful refresh stamps
 * lastRefreshTime, so callers waiting on the lock find the token no longer dirty. A refusal sets
 * forbidden, which blocks every later refresh and retry until clear runs. The token is cached in
 * memory and persisted per user in primary storage.
 */
package app.auth

import app.network.NetworkService
import app.network.LoggerHolder
import app.service.BaseServiceManager
import app.service.BaseTokenAuthenticator
import db.AliPayRepo
import db.TokenProvider
import db.TokenResult
import android.os.SystemClock
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import storage.StorageManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 自动处理刷新accessToken
 *
 * 1. 获取最新的token
 * 2. 发送刷新接口
 * 3. token发生变化 并且尝试之前必须要做的时候重新尝试
 * 4. 刷新token被拒绝时 不再请求
 *
 *
 *
 */
internal class TokenAuthenticator(private val apiService: BaseServiceManager, private val tokenProvider: TokenProvider) :
    BaseTokenAuthenticator() {

    private val tag = TokenAuthenticator::class.java.simpleName

    /**
     * Null or blank means the token must be read again from storage on its next use.
     */
    private var cachedToken: String? = null

    // 刷新token的请求被拒绝 不再继续请求
    private val forbidden = AtomicBoolean(false)

    // 上次刷新token的时间
    @Volatile
    private var lastRefreshTime = 0L

    /**
     * Returning a request makes OkHttp retry with it, and returning null gives up and surfaces the
     * failed response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        LoggerHolder.getLogger().v(
            tag, "authenticate :: receive request, " + "url = ${response.request
                .url
                .encodedPath}, hashCode = ${response.request.hashCode()}"
        )

        // 统一刷新token
        val state = refreshToken("authenticate")

        // A retry needs a usable token, a refresh that has not been refused, and a token just
        // refreshed or one that differs from the rejected one. This is checked after refreshToken,
        // so it sees any token just saved.
        return if (!forbidden.get() && token.isNotBlank()
            && (state is AliPayRepo.Refreshed || token != response.request.header("Authorization"))
        ) {
            LoggerHolder.getLogger().d(
                tag,
                "authenticate :: re-call with new token : " + "url = ${response.request
                    .url
                    .encodedPath}, hashCode = ${response.request.hashCode()}"
            )
            // The failed response is closed before the retry, so its body does not stay open while
            // the new request runs.
            runCatching { response.close() }

            val builder = response.request.newBuilder()
                // token处理
                .header("Authorization", token)
            // 未关闭时附加随机串
            if (!NetworkService.config.accountConfig.user.isNonceDisabled) {
                // Each retry gets a fresh 32-character hex nonce, which is a UUID with its hyphens
                // removed.
                builder.header("Noncestr", UUID.randomUUID().toString().replace("-", ""))
            }
            val request = builder.build()

            apiService.requestHandler
                .prepare(request)
        } else {
            LoggerHolder.getLogger().e(
                tag, "authenticate :: can't request, "
                        + "isForbiddenRequest = ${forbidden.get()}, "
                        + "url = ${response.request.url.encodedPath}, "
                        + "hashCode = ${response.request.hashCode()}"
            )
            null
        }
    }

    override fun clear() {
        LoggerHolder.getLogger().i(tag, "clear :: cleared token")
        // Setting the cache to an empty string forces the next read to reload from storage.
        // lastRefreshTime is left unchanged, so the dirty window still applies.
        cachedToken = ""
        forbidden.set(false)
    }

    override fun getToken(): String {
        return token
    }

    override fun refreshToken(source: String): AliPayRepo {
        // The request handler is reset under the same lock that guards refreshing.
        synchronized(this@TokenAuthenticator) {
            apiService.requestHandler.reset()
        }

        // The first check avoids taking the lock. The check inside the lock repeats it because
        // another thread may have refreshed, or been refused, while this one waited.
        val state = if (!forbidden.get() && isTokenDirty) {
            LoggerHolder.getLogger()
                .debug(tag, "refreshToken :: token is dirty, executing refresh :: ", true)
            val result = synchronized(this@TokenAuthenticator) {
                if (!forbidden.get() && isTokenDirty) {
                    // 发送刷新请求
                    when (
                        val result =
                            tokenProvider.requestToken(this@TokenAuthenticator.userId, apiService.baseUrl)
                    ) {
                        is TokenResult.Success -> {
                            LoggerHolder.getLogger().info(
                                tag, "refreshToken :: [synchronized] refresh :"
                                        + " refresh success", true
                            )
                            // 保存新token
                            this.saveToken(result.token)
                            AliPayRepo.Refreshed(result.token)
                        }

                        is TokenResult.Failure -> {
                            LoggerHolder.getLogger().e(
                                tag, "refreshToken :: [synchronized] refresh "
                                        + "failed, code = ${result.code}, "
                                        + "httpCode = ${result.httpCode}"
                            )

                            // 被拒绝了
                            forbidden.set(true)

                            // After a Failure, forbidden stays true, so waiting and later callers
                            // get Forbidden without sending another request.
                            AliPayRepo.Failure(result.code, result.httpCode, result.message)
                        }

                        is TokenResult.Error -> {
                            LoggerHolder.getLogger()
                                .error(tag, "refreshToken :: [synchronized] refresh exception", true)
                            // An Error changes neither forbidden nor lastRefreshTime, so the next
                            // caller to enter the lock tries the refresh again.
                            AliPayRepo.Error(result.cause)
                        }
                    }
                } else {
                    LoggerHolder.getLogger().v(
                        tag, "refreshToken :: [synchronized] not allow to refresh, "
                                + "forbidden = ${forbidden.get()}, "
                                + "dirty = $isTokenDirty"
                    )
                    if (!forbidden.get()) {
                        AliPayRepo.Unchanged(token)
                    } else {
                        AliPayRepo.Forbidden
                    }
                }
            }

            result
        } else {
            LoggerHolder.getLogger().w(
                tag, "refreshToken :: not allow to refresh, "
                        + "forbidden = ${forbidden.get()}, dirty = $isTokenDirty"
            )
            if (!forbidden.get()) {
                AliPayRepo.Unchanged(token)
            } else {
                AliPayRepo.Forbidden
            }
        }

        // Every outcome is dispatched with its source, including Unchanged and Forbidden.
        NetworkService.reportTokenState(state, source)

        return state
    }

    /**
     * The token counts as dirty only when strictly more time than refreshInterval has passed since
     * the last successful save. It uses elapsedRealtime, so wall-clock changes do not affect it.
     * Example: with an interval of 60000, a save at 100000 and a current time of 130000, the gap
     * is 30000 and the token is not dirty. lastRefreshTime starts at 0, so the first check is
     * dirty once uptime exceeds the interval.
     */
    private val isTokenDirty: Boolean
        get() {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val lastRefreshInterval = elapsedRealtime - lastRefreshTime
            val refreshInterval = apiService.config.authConfig.refreshInterval
            return (lastRefreshInterval > refreshInterval)
        }

    private val tokenKey: String
        get() {
            // The key includes the user id, so each user's token is stored separately.
            return "mi_api_token_$userId"
        }

    private fun getOrLoadToken(): String {
        // The store is read only while the cache is null or blank. A missing stored value falls
        // back to an empty string, which makes authenticate skip the retry.
        if (cachedToken == null || cachedToken!!.isBlank()) {
            cachedToken = StorageManager.getPrimaryStore().getString(tokenKey)
        }
        return cachedToken ?: ""
    }

    private val token: String
        @JvmName("currentToken") get() = getOrLoadToken()

    /**
     * A null user id becomes an empty string.
     */
    private val userId: String
        get() = apiService.config.accountConfig.user.userId ?: ""

    /**
     * The memory cache and refresh time are updated before the value is written to storage. This
     * makes callers that re-check inside the lock see the new token and a non-dirty state.
     */
    private fun saveToken(value: String) {
        cachedToken = value
        lastRefreshTime = SystemClock.elapsedRealtime()
        StorageManager.getPrimaryStore().putString(tokenKey, cachedToken ?: "")
    }
}
