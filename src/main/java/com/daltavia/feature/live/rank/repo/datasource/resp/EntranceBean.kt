/*
 * Server answer of the room's rank entrance (RankDataSource.fetchRankEntrance), read from JSON by
 * Gson: the stage to show and each stage's data.
 */
package com.daltavia.feature.live.rank.repo.datasource.resp

/**
 * All fields are nullable and default to null, so a key missing from the JSON reads as null and
 * each must be checked before use.
 */
data class EntranceBean(
    val stage: Int? = null,
    val auto_unfold: Int? = null,
    val unfold_second: Long? = null,
    val stage_1: StageOne? = null,
    val stage_2: StageTwo? = null,
    val stage_3: StageThree? = null,
    val rank_info: RankInfo? = null,
) {
    /**
     * Data of stage 1: a list of top entries and a line of text.
     */
    data class StageOne(val topN: List<Top>? = null, val content: String? = null)

    /**
     * One ranked entry. Its rank is a number, but its score arrives as a string.
     */
    data class Top(
        val hide: Boolean? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val id: String? = null,
        val rank: Int? = null,
        val score: String? = null,
        val live_status: LiveStatus? = null,
    )

    /**
     * Live state of a ranked entry: the scene and room it is in, its texts and whether it is live.
     */
    data class LiveStatus(
        val scene_id: String? = null,
        val scene_type: String? = null,
        val room_id: String? = null,
        val desc: String? = null,
        val simple_desc: String? = null,
        val status: String? = null,
        val is_live: Boolean? = null,
    )

    /**
     * Data of stage 2: a rank category, its text and a request interval.
     */
    data class StageTwo(val rank_category: String? = null, val content: String? = null, val request_interval: Long? = null)

    data class StageThree(
        val rank_category: String? = null,
        val rank_content_1: String? = null,
        val rank_content_2: String? = null,
        val rank_content_3: String? = null,
        val rest_second: Long? = null,
    )

    /**
     * The room's own rank.
     */
    data class RankInfo(val rank: Int? = null)
}
