/*
 * A member's single-team (peach group) state from v3/single_team/info: single_group_status_cp 1
 * means the member has left the single team.
 */
package com.obrovan.core.liveroom.repo.bean

import java.io.Serializable

data class SingleTeamInfo(
    val single_group_status_cp: Int = 0,
    val in_single_group: Int = 0,
    val group_url: String? = null,
    /** The paid single-group privilege: whether it was bought and the mic discount it gives. */
    val payfee_single_cfg: PayfeeSingleCfg? = null
) : Serializable {
    data class PayfeeSingleCfg(val is_paid: Int = 0, val mic_discount: Int = 0) : Serializable

    fun hasPaidSingleGroupPrivilege(): Boolean = payfee_single_cfg?.is_paid == 1
}
