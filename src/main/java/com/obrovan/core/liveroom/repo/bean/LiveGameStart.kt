/*
 * Control message that a room game starts: the game and its game room, the game's code tag (checked
 * against the games this build supports), who runs it, where it was started from and the width:height
 * ratio of its panel ("" for a full-screen game; a set ratio shows it as a half-screen panel).
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveGameStart(
    val gameId: String = "",
    val gameRoomId: String = "",
    val codeTag: String = "",
    val gameOwnerId: String = "",
    val source: String = "",
    val dimensionRatio: String = "",
) : AbsControlMsg("live_game_start") {
    val isHalfScreenGame: Boolean
        get() = dimensionRatio.isNotEmpty()
}
