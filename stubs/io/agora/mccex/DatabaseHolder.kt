/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the one song-code database, opened on first use in the cache context initialize set.
 */
package io.agora.mccex

import android.content.Context
import androidx.room.Room

object DatabaseHolder {
    @Volatile
    var context: Context? = null

    val database: SongCodeDatabase by lazy {
        Room.databaseBuilder(checkNotNull(context) { "initialize first" }, SongCodeDatabase::class.java, "mccex_song_code.db")
            .build()
    }
}
