/*
 * Room control message "live_game_settle": the ranking of a finished room game.
 */
package com.obrovan.core.liveroom.repo.bean

data class LiveGameSettle(val list: List<Item>? = null) : AbsControlMsg("live_game_settle") {
    data class Item(val member_id: String? = null, val nickname: String? = null, val avatar: String? = null, val score: Int = 0)
}
