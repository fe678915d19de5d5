/*
 * Holds a request's signing inputs, with the body optional.
 */
package app.sign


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
     * Recomputed on every read: true when the path ends with the key endpoint, ignoring case.
     */
    val isSignatureKeyRequest: Boolean
        get() = this.path.endsWith("/api/v1/signature/key", ignoreCase = true)
}
