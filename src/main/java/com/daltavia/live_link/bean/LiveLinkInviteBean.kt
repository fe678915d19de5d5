/*
 * Control message (msgType live_link_invite): another room's presenter invites this room to a live
 * link; the invite dialog shows who invites and answers it by its id.
 */
package com.daltavia.live_link.bean

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg
import java.io.Serializable

data class LiveLinkInviteBean(
    val inviteId: String = "",
    val roomId: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val content: String = "",
) : AbsControlMsg("live_link_invite"), Serializable
