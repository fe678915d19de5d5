/*
 * The outcome of starting a game vendor's SDK.
 */
package result

sealed class SdkInitResult {
    object Success : SdkInitResult()
    object Ready : SdkInitResult()
    data class Failure(val message: String) : SdkInitResult()
    data class Failed(val message: String) : SdkInitResult()
}
