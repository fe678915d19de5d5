/*
 * The request as it is signed: the caller's request plus the extra headers the server asked for,
 * the SDK and key versions, the time and a fresh nonce. The log forms leave out or include the body.
 */
package com.obrovan.sign.internal

data class RealSignRequest(
    val method: String,
    val path: String,
    val authorization: String,
    val extra: String,
    val extraHeaders: List<String>,
    val headers: Map<String, List<String>>,
    val queryParams: Map<String, String>,
    val bodyHash: String,
    val body: String?,
    val bodyOmitReason: String?,
    val sdkVersion: String,
    val keyVersion: String,
    val timestamp: Long,
    val nonce: String
) {
    fun toLogStringWithoutBody(): String =
        "method=$method, path=$path, query=$queryParams, headers=$headers, extraHeaders=$extraHeaders, " +
            "bodyHash=$bodyHash, bodyOmitReason=$bodyOmitReason, sdkVersion=$sdkVersion, " +
            "keyVersion=$keyVersion, timestamp=$timestamp, nonce=$nonce"

    fun toLogString(): String = toLogStringWithoutBody() + ", body=$body"
}
