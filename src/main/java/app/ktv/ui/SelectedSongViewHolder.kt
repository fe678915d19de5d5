/*
 * A row of the KTV queue: position (from 1), name, singer and who picked it. Only the presenter
 * gets the top and delete buttons, and not on the song being sung (status 1).
 */
package app.ktv.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ktv.databinding.SelectedSongItemBinding
import app.ktv.model.SelectedSong2

class SelectedSongViewHolder(
    private val binding: SelectedSongItemBinding,
    private val isPresenter: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: SelectedSong2, position: Int, listener: SelectedSongListener?) {
        binding.tvIndex.text = (position + 1).toString()
        binding.tvSongName.text = song.songName
        binding.tvSinger.text = song.singer
        binding.tvNickname.text = song.nickname
        val actions = if (isPresenter && song.status != 1) View.VISIBLE else View.GONE
        binding.tvTop.visibility = actions
        binding.tvDelete.visibility = actions
        binding.tvTop.setOnClickListener { listener?.onTop(song, position) }
        binding.tvDelete.setOnClickListener { listener?.onDelete(song, position) }
    }
}
