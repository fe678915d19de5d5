/*
 * A song of the KTV song list as the picking list shows it: its code, name and singer, and its status
 * (0 can be picked, 1 picked, 2 being sung).
 */
package app.ktv.model

data class SelectSong2(
    val songCode: String,
    val songName: String? = null,
    val singer: String? = null,
    var status: Int = 0,
)
