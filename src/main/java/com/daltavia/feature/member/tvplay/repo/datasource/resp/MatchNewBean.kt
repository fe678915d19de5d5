/*
 * Server answer of v3/drama/match/new: the series and episode picked for the member, with the
 * series' episode counts.
 */
package com.daltavia.feature.member.tvplay.repo.datasource.resp

class MatchNewBean(
    val series_id: String? = null,
    val video_id: String? = null,
    val name: String? = null,
    val update_count: Int? = null,
    val video_count: Int? = null,
)
