/*
 * Turns a song of the KTV pick lists (hot, search, sung) into the row the picking list shows. A song
 * already picked in the room (is_selected 1) shows as picked. The search key a search result was
 * found by does not change the row.
 */
package model

import app.ktv.model.SelectSong2
import com.daltavia.feature.live.familyroom.ktv.bean.SelectSong

object SongItemMapper {
    fun map(song: SelectSong?, searchKey: String? = null): SelectSong2 = SelectSong2(
        songCode = song?.song_code ?: "",
        songName = song?.song_name,
        singer = song?.singer,
        status = if (song?.is_selected == 1) 1 else 0,
    )
}
