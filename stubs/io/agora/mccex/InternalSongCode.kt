/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * one row of the song_code table: the numeric code of a song id and option, with the time its
 * files were fetched and the file details.
 */
package io.agora.mccex

data class InternalSongCode(
    val songCode: Long,
    val time: Long,
    val songId: String?,
    val jsonOption: String?,
    val mediaType: Int,
    val offsetBegin: Int,
    val offsetEnd: Int,
    val urlToken: String?,
    val lyricOffset: Int,
    val songUrl: String?
)
