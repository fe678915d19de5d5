/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the step the loaded song-code rows pass through before they replace the in-memory list; the
 * stand-in keeps them as they are.
 */
package io.agora.mccex

object Wz {
    object sae {
        fun sdb(rows: List<InternalSongCode>): List<InternalSongCode> = rows
    }
}
