/*
 * A song of the room's KTV queue as the queue list shows it: its code, name and singer, who picked
 * it, and its status (1 being sung, else waiting).
 */
package app.ktv.model

data class SelectedSong2(
    val songCode: String,
    val songName: String? = null,
    val singer: String? = null,
    val nickname: String? = null,
    val status: Int = 0,
)
