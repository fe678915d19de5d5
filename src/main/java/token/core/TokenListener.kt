/*
 * Callbacks through which a token provider reports refresh, initialization and wait results.
 * onError has an empty default, so implementers need to supply only onRefreshed and onInitialized.
 */
package token.core

interface TokenListener {
    fun onError(code: Int, msg: String, action: String, source: String) {}
    fun onRefreshed(
        success: Boolean,
        code: Int,
        error: String,
        token: String,
        cost: Int,
        source: String
    )
    fun onInitialized(
        success: Boolean,
        code: Int,
        sdkCode: Int,
        error: String,
        tryCount: Int,
        cost: Int,
        sdkCost: Int,
        source: String

    )
}
