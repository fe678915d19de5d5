/*
 * The outcome of starting a game vendor's SDK.
 */
package result

sealed class SdkInitResult {
    object Success : SdkInitResult()
    data class Failure(val message: String) : SdkInitResult()
    data class Failed(val message: String) : SdkInitResult()

    companion object {
        /** The name ObvilioGameRepository gives a started SDK: the same result as Success. */
        val Ready: SdkInitResult get() = Success
    }
}
