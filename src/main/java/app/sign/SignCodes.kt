package app.sign

/**
 * 签名相关错误码判断（供 Interceptor 使用）
 */
fun String?.isSignErrorCode(): Boolean =
    this == "422005" || this == "422001" || this == "422002"
