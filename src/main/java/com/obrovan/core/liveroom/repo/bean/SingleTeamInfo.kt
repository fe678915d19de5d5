/*
 * A member's single-team (peach group) state from v3/single_team/info: single_group_status_cp 1
 * means the member has left the single team.
 */
package com.obrovan.core.liveroom.repo.bean

import java.io.Serializable

data class SingleTeamInfo(
    val single_group_status_cp: Int = 0,
    val in_single_group: Int = 0,
    val group_url: String? = null
) : Serializable
