/*
 * Creates a video player of the given class.
 */
package factory

import player.VideoPlayer

fun <T : VideoPlayer> createPlayer(type: Class<T>): VideoPlayer =
    type.getDeclaredConstructor().newInstance()
