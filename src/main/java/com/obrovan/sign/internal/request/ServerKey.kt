/*
 * Holds a server-issued key version with its expiry and its lists of extra headers, domains and
 * exempt paths, and judges it against TimeSync's clock. Callers begin from the shared default,
 * which never passes isValid. They then check isValid or remainingTimeMillis before relying on the
 * key.
 */
package com.obrovan.sign.internal.request

import app.sign2.SignLogger
import app.sign2.TimeSync
import i.Inject

/**
 * 服务端返回的密钥信息。
 *
 * 该类封装服务端下发的密钥版本及其相关信息（expireAt/serverTime/extraHeaders/domains/exemptPaths），
 * 并根据本地时间校验有效期。
 */
@Inject
data class ServerKey(
    var hasKey: Boolean = false,
    val keyVersion: String,
    val expireAt: Long,
    val serverTime: Long,
    val extraHeaders: List<String>? = null,
    val domains: List<String>? = null,
    val exemptPaths: List<String>? = null,
    val clientRefreshInterval: Int = 30 * 60
) {
    companion object {
        /**
         * A single shared instance; its blank version and -1 times make isValid false and
         * remainingTimeMillis zero.
         */
        private val DEFAULT = ServerKey(
            hasKey = false,
            keyVersion = "",
            expireAt = -1,
            serverTime = -1,
            extraHeaders = emptyList(),
            domains = emptyList(),
            exemptPaths = emptyList(),
            clientRefreshInterval = 30 * 60
        )

        /**
         * 获取默认的无效 Key
         */
        fun getDefault(): ServerKey {
            return DEFAULT
        }
    }

    /**
     * 判断当前 Key 是否有效（校验是否存在、版本号、服务端时间与到期时间）
     */
    fun isValid(): Boolean {
        // All four must hold, and the expiry test is strict, e.g. expireAt 1000 with
        // TimeSync.now() 1000 gives false; serverTime only has to be positive and is not compared
        // with the clock.
        val isValid = hasKey && !keyVersion.isBlank() && serverTime > 0 && TimeSync.now() < expireAt
        SignLogger.debug(
            "ServerKey", "isValid :: hasKey=$hasKey, keyVersion=$keyVersion, " +
                    "serverTime=$serverTime, localTime=${TimeSync.now()}, " +
                    "expireAt=$expireAt, isValid=$isValid"
        )
        return isValid
    }

    /**
     * 获取剩余有效期（毫秒）
     */
    fun remainingTimeMillis(): Long {
        // Without hasKey or with a non-positive expiry the result is 0; otherwise the gap is
        // clamped, e.g. expireAt 5000 and now 7000 gives 0, not -2000.
        return if (!hasKey || expireAt <= 0) {
            0
        } else {
            (expireAt - TimeSync.now()).coerceAtLeast(0)
        }
    }
}
