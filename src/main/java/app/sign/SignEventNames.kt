/*
 * Collects the sign event names in one read-only set.
 */
package app.sign

/**
 * 签名相关事件名称常量
 */
object SignEventNames {
    /**
     * setOf keeps insertion order and ignores duplicates.
     */
    val names = setOf(
        "sign_server_error",
        "sign_server_warning",
        "sign_refresh_key",
        "sign_refresh_key_failed",
        "sign_decrypt_server_key_failed",
        "sign_key_upload_failed",
        "sign_key_upload_timeout",
        "sign_encrypt_failed",
        "embedded_key_encrypt_failed"
    )
}
