/*
 * The small-team card of the open-live list: whether a team exists and is the member's own, the
 * texts of its rule, buttons and title, the owner and the row type (2 = create, 3 = enter).
 */
package model

data class SyriVelInfo(
    val syriVelId: String,
    val isOwner: Boolean,
    val isTeamExist: Boolean,
    val enterRightIcon: String,
    val ruleText: String,
    val btnText: String,
    val liveRoomGoBtnText: String,
    val cardTitle: String,
    val showAssistantTag: Boolean,
    val ownerInfo: OwnerInfo?,
    val itemType: Int
)
