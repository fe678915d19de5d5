/*
 * The outcome of loading a game into its container: the game's view where the vendor hands one
 * over (else the game draws into the container itself), or why it did not load.
 */
package result

import android.view.View

sealed class LoadGameResult {
    class Success(val view: View? = null) : LoadGameResult()
    data class Failure(val message: String) : LoadGameResult()
    data class Failed(val message: String) : LoadGameResult()
}
