/*
 * The answer to a game repository's token request: the token, or why there is none.
 */
package result

sealed class GameTokenResult {
    data class Token(val token: String) : GameTokenResult()
    data class Success(val token: String) : GameTokenResult()
    data class Failed(val message: String) : GameTokenResult()
    data class Failure(val message: String) : GameTokenResult()
}
