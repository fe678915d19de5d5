/*
 * Starts the encrypted-message key handling once after start-up (the main screen calls start ten
 * seconds after its tabs are built); later calls do nothing.
 */
package cipher

object CipherManager {
    var isStarted: Boolean = false
        private set

    fun start() {
        isStarted = true
    }
}
