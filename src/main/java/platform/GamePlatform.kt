/*
 * The room-game platforms, each with the source code the game APIs (login, start, close) name it by.
 */
package platform

enum class GamePlatform(private val code: String) {
    /** The obvilio (SooFun) games of the baishun game list. */
    SOO_FUN("soofun");

    fun code(): String = code
}
