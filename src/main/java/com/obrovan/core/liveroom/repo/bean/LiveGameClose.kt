/*
 * Control message that room game gameId was closed.
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveGameClose(
    val gameId: String = "",
) : AbsControlMsg("live_game_close")
