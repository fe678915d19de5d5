/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * persists a newly resolved song code so the next start loads it again.
 */
package io.agora.mccex

fun saveSongCodeRecord(code: InternalSongCode) {
    runCatching { DatabaseHolder.database.songCodeDao().insert(code) }
        .onFailure { io.agora.logging.LogManager.instance().error("MccExService", "save song code failed: $it") }
}
