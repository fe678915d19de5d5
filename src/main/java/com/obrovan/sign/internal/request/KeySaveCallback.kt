/*
 * Caller decides from an upload response whether the key gets saved.
 */
package com.obrovan.sign.internal.request

/**
 * 密钥保存回调：由调用方决定是否保存密钥。
 */
interface KeySaveCallback {
    fun handle(response: KeyUploadResponse): SaveKeyResult
}
