/*
 * Holds a request's signing inputs, with the body optional.
 */
package app.sign

import CB.sy_2

/**
 * 签名请求数据类
 */
data class SignRequest(
    val method: String,
    val path: String,
    val authorization: String,
    val extra: String,
    val headers: Map<String, List<String>>,
    val queryParams: Map<String, String>,
    val bodyHash: String,
    val body: String?,
    /** 略去 body 时的原因 */
    val bodyOmitReason: String?
) {
    /**
     * Recomputed on every read by passing path, the key endpoint literal and true to sy_2.sab.
     */
    val isSignatureKeyRequest: Boolean
        get() = sy_2.sab(this.path, "/api/v1/signature/key", true)
}
