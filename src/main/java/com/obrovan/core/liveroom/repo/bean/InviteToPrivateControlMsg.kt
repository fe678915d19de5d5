/*
 * Control message inviting a guest into a private room; a blank room id, live id or a mode of 0 is filled in from the current room by the receiver.
 */
package com.obrovan.core.liveroom.repo.bean

data class InviteToPrivateControlMsg(
    var roomId: String? = null,
    var liveId: String? = null,
    var mode: Int = 0,
) : AbsControlMsg("invite_to_private") {
    /** The private mode the room switches to, and the question the invite puts (the presenter's to-private tool). */
    var toMode: Int = 0
    var content: String? = null
}
