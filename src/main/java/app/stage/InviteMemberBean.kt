/*
 * Invite list row: display fields are fixed, while button text and selection can change.
 */
package app.stage

data class InviteMemberBean(
    val id: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val baseInfo: String? = null,
    var buttonTxt: String? = null,
    var selected: Boolean = false
)
