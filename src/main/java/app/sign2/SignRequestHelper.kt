/*
 * Signs OkHttp requests with SignManager: a request to an allowed host and not on an exempt path
 * is described as a SignRequest (method, path, authorization, headers, query, SHA-256 of the body),
 * encrypted by the key guard, and sent with the signature headers.
 */
package app.sign2

import app.sign.SignManager
import app.sign.SignRequest
import java.security.MessageDigest
import okhttp3.Request
import okio.Buffer

object SignRequestHelper {

    /** Bodies up to this size are passed to the signer; larger ones only by their hash. */
    private const val MAX_BODY = 64 * 1024

    fun shouldSign(request: Request): Boolean =
        SignManager.isHostEncryptAllowed(request.url.host) && !SignManager.isPathExempt(request.url.encodedPath)

    fun sign(request: Request, shouldSign: Boolean): SignResult {
        if (!shouldSign) return SignResult(request, false, null)
        val bodyBytes = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteArray() } ?: ByteArray(0)
        val bodyText = if (bodyBytes.size <= MAX_BODY) String(bodyBytes) else null
        val signRequest = SignRequest(
            method = request.method,
            path = request.url.encodedPath,
            authorization = request.header("Authorization").orEmpty(),
            extra = "",
            headers = request.headers.toMultimap(),
            queryParams = request.url.queryParameterNames.associateWith { request.url.queryParameter(it).orEmpty() },
            bodyHash = MessageDigest.getInstance("SHA-256").digest(bodyBytes).joinToString("") { "%02x".format(it) },
            body = bodyText,
            bodyOmitReason = if (bodyText == null) "body larger than $MAX_BODY bytes" else null
        )
        val (real, response) = SignManager.encrypt(signRequest)
        if (real == null || !response.isValid()) return SignResult(request, false, real, response)
        val signed = request.newBuilder()
            .header("X-Sign", response.signature)
            .header("X-Sign-Timestamp", response.timestamp.toString())
            .header("X-Sign-Nonce", response.nonce)
            .header("X-Sign-Sdk-Version", response.sdkVersion)
            .header("X-Sign-Key-Version", response.keyVersion)
            .build()
        return SignResult(signed, true, real, response)
    }
}
