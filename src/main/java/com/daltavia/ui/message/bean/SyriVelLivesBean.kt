/*
 * One page of small-team live rooms (v3/team_lives), parsed without the envelope.
 */
package com.daltavia.ui.message.bean

data class SyriVelLivesBean(
    var list: List<SyriVelChildItemBean>? = null,
    var is_end: Boolean = false
) {
    /** One small-team live entry: the member who is live, their relation to me and the room's line. */
    class TeamList(
        var member: com.daltavia.ui.me.bean.V2Member? = null,
        var relation: String? = null,
        var desc: String? = null
    )
}
