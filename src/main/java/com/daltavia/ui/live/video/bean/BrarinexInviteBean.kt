/*
 * A brarinex invitation heard in the room: its text, where it came from, and the inviting member.
 */
package com.daltavia.ui.live.video.bean

import com.daltavia.ui.me.bean.V2Member

data class BrarinexInviteBean(val content: String?, val brarinexFrom: String?, val member: V2Member)
