/*
 * The host of an obvilio game's view, told when the game's view is released.
 */
package callback

interface GameViewHost {
    fun release()
}
