/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * which track of a song the music player plays.
 */
package io.agora.mccex.constants

enum class MusicPlayMode { MUSIC_PLAY_MODE_ORIGINAL, MUSIC_PLAY_MODE_ACCOMPANY }
