/*
 * Turns the KTV server's song answers into the types the KTV screen uses.
 */
package model

import app.ktv.model.SelectedSong2
import com.daltavia.feature.live.familyroom.ktv.bean.PlayingSong
import com.daltavia.feature.live.familyroom.ktv.bean.SelectedSong
import song.KtvSong2

object SelectedSongMapper {
    /**
     * Copies the playing song field by field; a null members list becomes an empty one, and the
     * list is copied into a new mutable list.
     */
    fun toKtvSong2(song: PlayingSong): KtvSong2 = KtvSong2(
        song.song_code, song.song_name, song.singer, song.next_song_name, song.next_singer,
        song.play_state, song.vocal_type, song.status, song.members.orEmpty().toMutableList()
    )

    /**
     * A null song_code becomes "", and the other fields pass through unchanged.
     */
    fun toSelectedSong2(song: SelectedSong): SelectedSong2 =
        SelectedSong2(song.song_code ?: "", song.song_name, song.singer, song.nickname, song.status)

    /**
     * Gives the same result as toSelectedSong2.
     */
    fun map(song: SelectedSong): SelectedSong2 = toSelectedSong2(song)
}
