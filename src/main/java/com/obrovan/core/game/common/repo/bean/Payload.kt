/*
 * The room a game is loaded in: its room id, live id and room mode, reported with the game, and
 * for an obvilio game its game mode, the room's currency icon and the member's role in it.
 */
package com.obrovan.core.game.common.repo.bean

data class Payload(
    val roomId: String? = null, val liveId: String? = null, val mode: String? = null,
    val gameMode: Int? = null, val currencyIcon: String? = null, val role: Int = 0
)
