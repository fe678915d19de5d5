/*
 * The live room a screen was opened from (its id and mode), handed along when a 1v1 call or a new
 * live is started from inside a room.
 */
package app.room

data class RoomModel(
    val roomId: String? = null,
    val mode: String? = null
)
