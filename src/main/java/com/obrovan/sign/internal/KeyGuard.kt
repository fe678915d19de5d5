/*
 * Holds the signing key sent by the server and signs outgoing requests through a native library.
 * At construction the library is loaded and any key saved earlier by SignKeyStorage is pushed back
 * into native code. Later, handle takes a newly uploaded key, decrypts it natively, replaces the
 * in-memory ServerKey and saves the decrypted form. The host check, the path check and sign all
 * read that ServerKey, and sign passes a RealSignRequest with a fresh timestamp and nonce to
 * nEncrypt. One reentrant lock serializes key reads, key replacement and most native calls, so
 * nested calls such as getKeyVersion inside sign do not deadlock.
 */
package com.obrovan.sign.internal

import android.content.Context
import com.obrovan.sign.internal.request.KeySaveCallback
import com.obrovan.sign.internal.request.KeyUploadResponse
import com.obrovan.sign.internal.request.SaveKeyResult
import com.obrovan.sign.internal.request.ServerKey
import app.sign.SignRequest
import app.sign.SignResponse
import app.sign2.PathMatcher
import app.sign2.SignEvents
import app.sign2.SignKeyStorage
import app.sign2.SignLogger
import app.sign2.TimeSync
import java.util.UUID
import requestsign.RequestSignV1
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class KeyGuard(context: Context) : KeySaveCallback {

    /**
     * Starts empty and stays empty until restoreServerKey finds a saved key or handle accepts a
     * new one; it is only read or replaced while lock is held.
     */
    private var serverKey: ServerKey = ServerKey.getDefault()
    private val keyStorage: SignKeyStorage = SignKeyStorage(context)
    /**
     * Reentrant so that a method already holding it, such as sign, can call getSdkVersion and
     * getKeyVersion, which lock again.
     */
    private val lock = ReentrantLock()

    init {
        // The native library libRequestSignV1.so is replaced by its stand-in RequestSignV1 (stubs/).
        restoreServerKey()
    }

    // ==================== JNI 方法 ====================
    private fun nDecryptServerKey(serverKey: String): Boolean = RequestSignV1.decryptServerKey(serverKey)
    /**
     * Takes a key that is already decrypted, unlike nDecryptServerKey, which is why the restore
     * path uses it on the stored value.
     */
    private fun nSetServerKey(serverKey: String): Boolean = RequestSignV1.setServerKey(serverKey)
    private fun nGetServerKeyLength(): Int = RequestSignV1.getServerKeyLength()
    private fun nGetDecryptedServerKey(): String = RequestSignV1.getDecryptedServerKey()
    private fun nGetOrCreateClientPublicKey(): String = RequestSignV1.getOrCreateClientPublicKey()
    private fun nGetClientPublicKey(): String = RequestSignV1.getClientPublicKey()
    private fun nGenerateKeyPair() = RequestSignV1.generateKeyPair()
    /**
     * Receives the whole request object, and sign treats a blank return as a failed signature.
     */
    private fun nEncrypt(data: RealSignRequest): String = RequestSignV1.sign(
        listOf(
            data.method, data.path, data.queryParams.toSortedMap().toString(), data.bodyHash,
            data.timestamp.toString(), data.nonce, data.sdkVersion, data.keyVersion
        ).joinToString("\n")
    )
    private fun nCleanup() = RequestSignV1.cleanup()

    /**
     * handle replaces a non-positive server value with 1800 before storing it here.
     */
    fun getClientRefreshInterval(): Int {
        return lock.withLock {
            serverKey.clientRefreshInterval
        }
    }

    /**
     * If storage returns nothing, serverKey stays empty. A blank stored key is still pushed to
     * native code but marked invalid. serverTime is set to the current synced time rather than any
     * saved value.
     */
    private fun restoreServerKey() {
        lock.withLock {
            keyStorage.loadServerKey()?.let { info ->
                nSetServerKey(info.key)
                serverKey = ServerKey(
                    hasKey = info.key.isNotBlank(),
                    keyVersion = info.keyVersion,
                    expireAt = info.expireAt,
                    serverTime = TimeSync.now(),
                    extraHeaders = info.extraHeaders,
                    domains = info.domains,
                    exemptPaths = info.exemptPaths,
                    clientRefreshInterval = info.clientRefreshInterval,
                )
            }
        }
    }

    /**
     * Validates first, then rejects a null or empty key string, then decrypts it natively. Only on
     * native success is the in-memory key replaced and the decrypted key fetched back and saved.
     * Any exception is reported and turned into a failed SaveKeyResult instead of being thrown.
     */
    override fun handle(
        key: KeyUploadResponse
    ): SaveKeyResult {
        return lock.withLock {
            if (!key.isValid()) {
                SignLogger.error(
                    "KeyGuard",
                    "saveServerKey :: key is invalid, keyLen=${key.key?.length ?: 0}, version=${key.keyVersion}, expireAt=${key.expireAt}, serverTime=${key.serverTime}"
                )
                return@withLock SaveKeyResult(
                    false,
                    "key is invalid, keyLen=${key.key?.length ?: 0}, version=${key.keyVersion}, expireAt=${key.expireAt}, serverTime=${key.serverTime}"
                )
            }
            SignLogger.info("KeyGuard", "saveServerKey :: get server key success")

            // For example, a server value of 0 or -5 becomes 1800, while 600 is kept as is.
            val clientRefreshInterval = if (key.clientRefreshInterval > 0) {
                key.clientRefreshInterval
            } else {
                SignLogger.warn(
                    "KeyGuard",
                    "saveServerKey :: invalid clientRefreshInterval=${key.clientRefreshInterval}, fallback to default=1800"
                )
                1800
            }

            try {
                val keyStr = key.key
                if (keyStr.isNullOrEmpty()) {
                    return@withLock SaveKeyResult(false, "saveServerKey :: keyStr is empty")
                }

                val result = nDecryptServerKey(keyStr)
                if (result) {
                    serverKey = ServerKey(
                        hasKey = true,
                        keyVersion = key.keyVersion ?: "",
                        expireAt = key.expireAt,
                        serverTime = key.serverTime,
                        extraHeaders = key.extraHeaders,
                        domains = key.domains,
                        exemptPaths = key.exemptPaths,
                        clientRefreshInterval = clientRefreshInterval,
                    )

                    // Saved after decryption, so the restore path can pass it straight to
                    // nSetServerKey on the next start.
                    val decryptedKey = nGetDecryptedServerKey()
                    keyStorage.saveServerKey(
                        decryptedKey,
                        key.keyVersion ?: "",
                        key.expireAt,
                        key.extraHeaders,
                        key.domains,
                        key.exemptPaths,
                        clientRefreshInterval,
                    )

                    SignLogger.info(
                        "KeyGuard",
                        "saveServerKey :: decrypt and save success, keyVersion=${key.keyVersion}"
                    )
                    return@withLock SaveKeyResult(true)
                } else {
                    SignEvents.reportUnknownError()
                    return@withLock SaveKeyResult(false, "nDecryptServerKey returned false")
                }
            } catch (e: Exception) {
                SignEvents.reportException(e)
                return@withLock SaveKeyResult(false, "nDecryptServerKey exception: ${e.message}")
            }
        }
    }

    fun getOrCreateClientPublicKey(): String {
        return lock.withLock {
            nGetOrCreateClientPublicKey()
        }
    }

    /**
     * With no domain list, or an empty one, every host is allowed. Otherwise the host must equal
     * one entry exactly, ignoring letter case.
     */
    fun isHostAllowed(host: String): Boolean {
        return lock.withLock {
            val domains = serverKey.domains
            if (domains.isNullOrEmpty()) {
                true
            } else {
                domains.any { it.equals(host, ignoreCase = true) }
            }
        }
    }

    /**
     * With no exempt paths configured, no path is exempt.
     */
    fun isExemptPath(path: String): Boolean {
        return lock.withLock {
            val exemptPaths = serverKey.exemptPaths
            if (exemptPaths.isNullOrEmpty()) {
                false
            } else {
                PathMatcher.matchesAny(path, exemptPaths)
            }
        }
    }

    fun isKeyValid(): Boolean {
        return lock.withLock {
            serverKey.isValid()
        }
    }

    fun getSdkVersion(): String {
        lock.withLock {
            return "3.2.9-alpha4"
        }
    }

    fun getKeyVersion(): String {
        return lock.withLock {
            serverKey.keyVersion
        }
    }

    /**
     * Unlike the other getters, this reads native state without taking the lock.
     */
    fun getServerKeyLength(): Int {
        return nGetServerKeyLength()
    }

    fun sign(
        data: SignRequest
    ): Pair<RealSignRequest?, SignResponse> {
        return lock.withLock {
            // Requests that fetch the signature key are not signed. The caller gets a null request
            // and SignResponse.EMPTY.
            if (data.isSignatureKeyRequest) {
                SignEvents.logDebug(
                    "encrypt, url is in white list, skip, url=${data.path}"
                )
                return@withLock Pair(
                    null,
                    SignResponse.EMPTY,
                )
            }
            val dst = RealSignRequest(
                method = data.method,
                path = data.path,
                authorization = data.authorization,
                extra = data.extra,
                extraHeaders = keyStorage.getExtraHeaders(),
                headers = data.headers,
                queryParams = data.queryParams,
                bodyHash = data.bodyHash,
                body = data.body,
                bodyOmitReason = data.bodyOmitReason,
                sdkVersion = getSdkVersion(),
                keyVersion = getKeyVersion(),
                timestamp = TimeSync.now(),
                nonce = UUID.randomUUID().toString(),
            )

            // The log string leaves out the body, so body content is not reported.
            val requestLog = dst.toLogStringWithoutBody()
            SignEvents.reportEncryptRequest(
                logStr = "encrypt request start",
                requestLog = requestLog,
            )

            // A native exception is reported and reduced to an empty string, which is then handled
            // the same way as a blank result.
            val encryptedStr = try {
                nEncrypt(dst)
            } catch (e: Exception) {
                SignEvents.reportEncryptException(e)
                ""
            }

            // A blank signature is only reported. The response below is still built with the empty
            // requestSign, so callers must check it themselves.
            if (encryptedStr.isBlank()) {
                SignEvents.reportEncryptFailed(
                    logStr = "encrypt, signature native result is empty!\uff0ckeyLength=${getServerKeyLength()}, url=${data.path}",
                    requestLog = requestLog,
                )
            } else {
                SignEvents.logInfo(
                    "encrypt, signature native success, length=${encryptedStr.length}, url=${data.path}"
                )
            }

            // Time, nonce and SDK version come from dst, so the response matches exactly what was
            // passed to nEncrypt.
            Pair(
                dst,
                SignResponse(
                    signature = encryptedStr,
                    timestamp = dst.timestamp,
                    nonce = dst.nonce,
                    sdkVersion = dst.sdkVersion,
                    keyVersion = serverKey.keyVersion,
                ),
            )
        }
    }

    companion object
}
