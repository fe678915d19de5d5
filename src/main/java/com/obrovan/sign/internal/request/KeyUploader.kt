/*
 * Encrypts a public key, wraps it with app, device and platform fields from the config into an
 * upload request, and sends it through a repository built from the same base URL, config and
 * KeyGuard. It returns the server's response.
 */
package com.obrovan.sign.internal.request

import com.obrovan.sign.internal.KeyGuard
import app.sign.SignConfig
import app.sign2.SignEvents
import app.sign2.SignLogger
import ii.KeyEncryptor

/**
 * 公钥交换器（换取公钥）。
 */
internal class KeyUploader(
    baseUrl: String,
    private val config: SignConfig,
    keyGuard: KeyGuard
) {
    companion object {
    }

    private val keyRepository = KeyRepository(baseUrl, config, keyGuard)

    suspend fun exchangePublicKey(publicKey: String): KeyUploadResponse {
        // 加密失败时使用原始公钥
        val signKey = try {
            KeyEncryptor.encrypt(publicKey)
        } catch (e: Exception) {
            SignLogger.error("KeyUploader", "v2 encrypt failed, fallback to v1: $e")
            SignEvents.reportEmbeddedKeyFailed(e)
            publicKey
        }
        val request = KeyUploadRequest(
            appName = config.appName,
            appVersion = config.appVersion,
            sdkVersion = "3.2.9-alpha4",
            userId = config.deviceId,
            deviceType = "android",
            signKey = signKey,
        )
        val response = keyRepository.exchangePublicKey(request)
        SignLogger.info("KeyUploader", "uploadKey :: response = $response")
        return response
    }
}
