/*
 * A row of the KTV song list: name and singer, and the pick button, which shows the song's status
 * and passes a tap on a song that can still be picked (status 0) to the click callback.
 */
package app.ktv.ui

import androidx.recyclerview.widget.RecyclerView
import app.ktv.databinding.SelectSongItemBinding
import app.ktv.model.SelectSong2

class SelectSongViewHolder(private val binding: SelectSongItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(song: SelectSong2, click: (song: SelectSong2) -> Unit) {
        binding.tvSongName.text = song.songName
        binding.tvSinger.text = song.singer
        binding.tvSelect.text = when (song.status) {
            2 -> "演唱中"
            1 -> "已点"
            else -> "点歌"
        }
        binding.tvSelect.isEnabled = song.status == 0
        binding.tvSelect.setOnClickListener { if (song.status == 0) click(song) }
    }
}
