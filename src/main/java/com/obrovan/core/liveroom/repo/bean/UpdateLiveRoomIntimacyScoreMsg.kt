/*
 * Control message with the intimacy scores of member pairs (key = both ids joined) and the score a
 * pair needs.
 */
package com.obrovan.core.liveroom.repo.bean

data class UpdateLiveRoomIntimacyScoreMsg(
    val totalScore: Int = 0,
    val scoreMap: Map<String, Double>? = null,
) : AbsControlMsg("update_intimacy_score")
