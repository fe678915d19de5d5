/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the song codes known in this process; find gives an all-zero record for an unknown code.
 */
package io.agora.mccex

import java.util.concurrent.CopyOnWriteArrayList

object SongCodeStore {
    val lock = Any()

    @Volatile
    var songCodes: CopyOnWriteArrayList<InternalSongCode> = CopyOnWriteArrayList()

    fun find(songCode: Long): InternalSongCode =
        songCodes.firstOrNull { it.songCode == songCode }
            ?: InternalSongCode(0L, 0L, null, null, 0, 0, 0, null, 0, null)
}
