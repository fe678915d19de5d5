/*
 * Server answer of GET v3/single_team/info, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.singleteam.repo.datasource.resp

import com.daltavia.feature.live.singleteam.bean.SingleTeamMember
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamFeeSingleGroupBean

class SingleTeamInfo {
    var status: Int = 0
    var count: Int = 0
    var count_desc: String? = null
    var members: List<SingleTeamMember>? = null
    var expired_at: Long = 0
    var single_group_status_cp: Int = 0
    var payfee_single_cfg: SingleTeamFeeSingleGroupBean? = null
}
