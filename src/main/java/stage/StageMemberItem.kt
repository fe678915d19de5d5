/*
 * A member on the room's stage as the room-button repository lists them: member id and stage seat.
 */
package stage

data class StageMemberItem(
    val id: String,
    val seat: Int = 0,
)
