/*
 * The team holder LiveGroupManager keeps: the small team open now, its room title, and whether the
 * current member leads it (the team's role for the member is LEADER).
 */
package com.daltavia.ui.live.group.model

import group.ISmallTeamHolder

class SyriVelImpl : ISmallTeamHolder {
    private var syriVel: SyriVel? = null
    private var titleMsg: SyriVelTitleMsg? = null

    override fun getSyriVel(): SyriVel? = syriVel

    override fun setSyriVel(syriVel: SyriVel?) {
        this.syriVel = syriVel
    }

    override fun isLeader(): Boolean = syriVel?.checkRole(SyriVel.LEADER) == true

    override fun setTitleMsg(titleMsg: SyriVelTitleMsg?) {
        this.titleMsg = titleMsg
    }

    override fun getTitleMsg(): SyriVelTitleMsg? = titleMsg

    /** The team data holds no separate grade for the member, so there is nothing to keep aside. */
    override fun saveBelovedGrade() {
    }
}
