/*
 * A song the karaoke service is asked to load: one from the music library, by its song id.
 */
package model

sealed class SongRequest {
    abstract val songId: Long

    data class Library(override val songId: Long) : SongRequest()
}
