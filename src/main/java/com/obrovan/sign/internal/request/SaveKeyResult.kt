/*
 * Records whether a key save succeeded, with an optional reason; equals and hashCode both cover
 * the two fields.
 */
package com.obrovan.sign.internal.request

/**
 * 密钥保存操作的结果。
 */
class SaveKeyResult(
    val success: Boolean,
    val reason: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveKeyResult) return false

        if (success != other.success) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for success and folds in the reason's hash times 31, with null as 0,
        // so equal results hash alike.
        var result = if (success) 1 else 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SaveKeyResult(success=$success, reason=$reason)"
    }
}
