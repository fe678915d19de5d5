/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * writes rows of the song_code table; reads go through the database db directly.
 */
package io.agora.mccex

import androidx.room.RoomDatabase

class SongCodeDao(val db: RoomDatabase) {
    fun insert(code: InternalSongCode) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO song_code (songCode, time, songId, jsonOption, mediaType, offsetBegin, " +
                "offsetEnd, urlToken, lyricOffset, songUrl) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(
                code.songCode, code.time, code.songId, code.jsonOption, code.mediaType, code.offsetBegin,
                code.offsetEnd, code.urlToken, code.lyricOffset, code.songUrl
            )
        )
    }
}
