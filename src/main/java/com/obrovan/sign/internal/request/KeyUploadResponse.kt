/*
 * The key server's answer: the server key encrypted for this client, its version and expiry, the
 * server's clock, the headers to sign, the hosts that are signed, exempt paths and how often the
 * client refreshes the key (seconds).
 */
package com.obrovan.sign.internal.request

import com.google.gson.annotations.SerializedName

data class KeyUploadResponse(
    @SerializedName("key") val key: String? = null,
    @SerializedName("key_version") val keyVersion: String? = null,
    @SerializedName("expire_at") val expireAt: Long = 0,
    @SerializedName("server_time") val serverTime: Long = 0,
    @SerializedName("extra_headers") val extraHeaders: List<String>? = null,
    @SerializedName("domains") val domains: List<String>? = null,
    @SerializedName("exempt_paths") val exemptPaths: List<String>? = null,
    @SerializedName("client_refresh_interval") val clientRefreshInterval: Int = 0
) {
    /** A key, its version and a time are all present. */
    fun isValid(): Boolean = !key.isNullOrEmpty() && !keyVersion.isNullOrEmpty() && expireAt > 0 && serverTime > 0

    companion object {
        fun empty() = KeyUploadResponse()
    }
}
