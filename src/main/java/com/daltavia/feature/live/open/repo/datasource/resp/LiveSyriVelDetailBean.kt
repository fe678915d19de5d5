/*
 * GET /v3/small_teams/self_detail: the member's small team. small_team_type 0 = none yet, 1 = own
 * team, 2 = joined team; the owner's name, text and avatar come with it.
 */
package com.daltavia.feature.live.open.repo.datasource.resp

import java.io.Serializable

class LiveSyriVelDetailBean : Serializable {
    var small_team_type: Int? = null
    var small_team_id: String? = null
    var nickname: String? = null
    var desc: String? = null
    var avatar_url: String? = null
}
