/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * which cut of a song is fetched; type is the media type stored with its song code.
 */
package io.agora.mccex

enum class SongFormat(val type: Int) {
    ACCOMPANY(0),
    ACCOMPANY_FRAGMENT(1),
    SONG(2)
}
