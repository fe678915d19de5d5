/*
 * The invitation to join a small team, shown by JoinGroupInviteDialog: the team, who invites and
 * the invitation text.
 */
package com.daltavia.ui.live.base.bean

import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.me.bean.V2Member

class JoinGroupInviteData {
    var syriVel: SyriVel? = null
    var member: V2Member? = null
    var desc: String? = null
}
