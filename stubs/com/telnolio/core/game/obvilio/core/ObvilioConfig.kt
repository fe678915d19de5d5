/*
 * Stand-in for the obvilio game engine SDK (not served by any registry): what a game starts with,
 * in the order ObvilioGameRepository.loadGame gives it: the member, the game, the login code, the
 * room (live id), the game mode and the room's currency icon and role. The names are guesses.
 */
package com.telnolio.core.game.obvilio.core

data class ObvilioConfig(
    val userId: String,
    val nickname: String,
    val gameId: String?,
    val code: String?,
    val avatar: String,
    val language: String,
    val appChannel: String,
    val roomId: String,
    val gameMode: String,
    val gsp: Int,
    val currencyIcon: String?,
    val role: Int,
) {
    override fun toString(): String =
        "ObvilioConfig(userId=$userId, gameId=$gameId, roomId=$roomId, gameMode=$gameMode, role=$role, appChannel=$appChannel)"
}
