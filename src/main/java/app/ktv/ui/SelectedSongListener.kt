/*
 * The presenter's actions on a queued song (KtvApi selected_top / del_selected), with its row position.
 */
package app.ktv.ui

import app.ktv.model.SelectedSong2

interface SelectedSongListener {
    fun onTop(song: SelectedSong2, position: Int)

    fun onDelete(song: SelectedSong2, position: Int)
}
