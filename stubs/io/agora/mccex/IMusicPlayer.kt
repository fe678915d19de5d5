/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the song player: Agora's media player plus the choice of original or accompaniment track.
 */
package io.agora.mccex

import io.agora.mccex.constants.MusicPlayMode
import io.agora.mediaplayer.IMediaPlayer

interface IMusicPlayer : IMediaPlayer {
    fun setPlayMode(mode: MusicPlayMode): Int
}
