/*
 * The outcome of loading a game into its container.
 */
package result

sealed class LoadGameResult {
    class Success : LoadGameResult()
    data class Failure(val message: String) : LoadGameResult()
}
