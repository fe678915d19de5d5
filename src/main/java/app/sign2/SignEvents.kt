/*
 * Events of the request-signing SDK: logged, and the reportable ones handed to the app's sink
 * (analytics) with their event name from SignEventNames.
 */
package app.sign2

import app.sign.SignEventSink

/**
 * Every event is written to SignLogger first and then passed to the listener set through
 * setListener, if one is set. report sends a named event with a parameter map and a critical flag
 * to onEvent. local sends free text under "sign_local" to onLocalEvent. The public methods only
 * pick the event name, parameters and criticality. SignLogger writes only when enabled, but the
 * listener still gets events when logging is off.
 */
object SignEvents {

    private const val TAG = "SignEvents"

    /**
     * Volatile so that a listener set on one thread is seen by threads that report; while it is
     * null, events are only logged.
     */
    @Volatile
    private var listener: SignEventSink? = null

    @JvmStatic
    fun setListener(listener: SignEventSink?) {
        this.listener = listener
    }

    private fun report(event: String, params: Map<String, String>, critical: Boolean = false) {
        SignLogger.info(TAG, "$event $params")
        listener?.onEvent(event, params, critical)
    }

    private fun local(content: String, critical: Boolean = false) {
        SignLogger.debug(TAG, content)
        listener?.onLocalEvent("sign_local", content, critical)
    }

    fun logDebug(message: String) = SignLogger.debug(TAG, message)
    fun logInfo(message: String) = SignLogger.info(TAG, message)

    /**
     * Both server reports pass only the map without the body to the listener; only the error is
     * marked critical.
     */
    fun reportServerError(customParams: Map<String, String>, customParamsWithoutBody: Map<String, String>) =
        report("sign_server_error", customParamsWithoutBody, true)

    fun reportServerWarning(customParams: Map<String, String>, customParamsWithoutBody: Map<String, String>) =
        report("sign_server_warning", customParamsWithoutBody)

    fun reportRefreshKey(message: String) = report("sign_refresh_key", mapOf("message" to message))
    fun reportRefreshFailed(message: String) = report("sign_refresh_key_failed", mapOf("message" to message), true)
    /**
     * Ends in reportRefreshFailed, so an exception becomes a critical "sign_refresh_key_failed"
     * with message "exception: <e>".
     */
    fun reportRefreshException(e: Throwable) = reportRefreshFailed("exception: $e")
    fun reportEmptyClientKey() = reportRefreshFailed("client public key is empty")

    /**
     * Shares its event name with reportException; the message text tells the two apart.
     */
    fun reportUnknownError() = report("sign_decrypt_server_key_failed", mapOf("message" to "unknown error"), true)
    fun reportException(e: Throwable) = report("sign_decrypt_server_key_failed", mapOf("message" to "exception: $e"), true)

    fun reportKeyUploadFailed(attempt: Int, message: String) =
        report("sign_key_upload_failed", mapOf("attempt" to attempt.toString(), "message" to message))

    fun reportKeyUploadTimeout(message: String) = report("sign_key_upload_timeout", mapOf("message" to message), true)

    fun reportEmbeddedKeyFailed(e: Throwable) = report("embedded_key_encrypt_failed", mapOf("message" to "$e"))

    /**
     * Goes to onLocalEvent as "<logStr>: <requestLog>", not to onEvent, and is never critical
     * unless a caller changes local's default.
     */
    fun reportEncryptRequest(logStr: String, requestLog: String) = local("$logStr: $requestLog")
    fun reportEncryptSkipped(message: String) = local(message)

    fun reportEncryptFailed(logStr: String, requestLog: String) =
        report("sign_encrypt_failed", mapOf("message" to logStr, "request" to requestLog), true)

    fun reportEncryptException(e: Throwable) = report("sign_encrypt_failed", mapOf("message" to "exception: $e"), true)
}
