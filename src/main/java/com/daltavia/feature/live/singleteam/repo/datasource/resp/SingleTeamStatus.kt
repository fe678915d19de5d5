/*
 * Server answer of POST v3/single_team/join, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.singleteam.repo.datasource.resp

import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamPayFeeSingleStatusBean

class SingleTeamStatus {
    var status: Int = 0
    var msg: String? = null
    var payfee_single_status: SingleTeamPayFeeSingleStatusBean? = null
    var join_content: String? = null
}
