/*
 * Declares how to build a video player from a class and a service configuration.
 */
package player

interface PlayerFactory {

    fun <T : VideoPlayer> createPlayer(type: Class<T>, config: PlayerServiceConfig): VideoPlayer
}
