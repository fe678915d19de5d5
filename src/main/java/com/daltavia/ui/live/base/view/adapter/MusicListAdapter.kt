/*
 * The music dialog's song list: each song's name, the playing one marked (setPlayPosition), an
 * unsupported format greyed with a note. A tap hands the song and its row to the listener and
 * becomes musicItem, the row last tapped; in select mode (a song list the caller plays itself)
 * the tapped row is marked instead of the playing one. release forgets the playing row.
 */
package com.daltavia.ui.live.base.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.group.model.Song
import me.daltavia.R

class MusicListAdapter(
    private val context: Context?,
    val songs: ArrayList<Song>?,
    private val listener: MusicItemClickListener?,
    private val selectMode: Boolean
) : RecyclerView.Adapter<MusicListAdapter.Holder>() {

    interface MusicItemClickListener {
        fun clickMusic(song: Song, position: Int)
    }

    /** The row last tapped. */
    var musicItem = 0

    private var playPosition = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.music_item_name)!!
        val state: TextView = view.findViewById<TextView>(R.id.music_item_state)!!
    }

    fun setPlayPosition(position: Int) {
        playPosition = position
    }

    fun release() {
        playPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_music_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val song = songs?.get(position) ?: return
        holder.name.text = song.name
        holder.name.isEnabled = !song.isUnsupportedMusic
        val marked = if (selectMode) position == musicItem else position == playPosition
        holder.name.isSelected = marked
        holder.state.visibility = if (song.isUnsupportedMusic) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            musicItem = holder.bindingAdapterPosition
            listener?.clickMusic(song, musicItem)
        }
    }

    override fun getItemCount(): Int = songs?.size ?: 0
}
