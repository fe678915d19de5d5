/*
 * Pairs an invite deadline with a show flag, which default to zero and false.
 */
package app.live.msginvite

data class MsgInviteStatus(
    val deadline: Int = 0,
    val isShow: Boolean = false
)
