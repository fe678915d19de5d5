/*
 * Readiness of a room's KTV page: Progress while the room is being set up, Ready once the page has
 * its room and may follow the playing song, the next song and the lyrics.
 */
package ktv

sealed class KtvPreloadState {
    object Ready : KtvPreloadState()

    object Progress : KtvPreloadState()
}
