/*
 * Turns an IM error code into the text the error banner and the failure tracking show.
 */
package com.daltavia.utils

object ErrorCodeUtil {
    @JvmStatic
    fun getErrorMessage(code: Int): String? = if (code == 0) null else "错误码：$code"
}
