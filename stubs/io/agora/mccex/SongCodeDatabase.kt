/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the Room database holding the song_code table (SongCodeDatabase_Impl is its hand-written
 * implementation, as no annotation processor runs in this build).
 */
package io.agora.mccex

import androidx.room.RoomDatabase

abstract class SongCodeDatabase : RoomDatabase() {
    abstract fun songCodeDao(): SongCodeDao
}
