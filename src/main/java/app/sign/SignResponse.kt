/*
 * Holds the result of signing a request, with a shared EMPTY value.
 */
package app.sign

/**
 * 签名响应数据类
 */
data class SignResponse(
    val signature: String,
    val timestamp: Long,
    val nonce: String,
    val sdkVersion: String,
    val keyVersion: String
) {
    /**
     * sdkVersion and keyVersion are not checked; EMPTY fails because its timestamp is 0.
     */
    fun isValid(): Boolean {
        return signature.isNotEmpty() && timestamp > 0 && nonce.isNotEmpty()
    }
    
    companion object {
        val EMPTY = SignResponse("", 0, "", "", "")
    }
}
